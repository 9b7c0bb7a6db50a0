package ibase.rest;

import zalvoza.rest.adapter.job.v1.DAO.ZalvoZaJobDAOFactory;
import zalvoza.rest.adapter.job.v1.JobsServiceAdapterFactory;
import zalvoza.server.LocalServer;

import ibase.exception.InternalServiceException;
import ibase.rest.api.job.v1.adapter.JobsServiceAdapter;
import ibase.rest.model.job.v1.Job;
import ibase.rest.model.job.v1.JobTemplate;

import java.io.File;
import java.io.IOException;
import java.util.Locale;

import org.glassfish.hk2.api.ServiceLocator;
import org.glassfish.hk2.utilities.ServiceLocatorUtilities;
import org.glassfish.hk2.utilities.binding.AbstractBinder;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Host example standing in for the REST jobs service that loads this plug-in, which is not to
 * be had here. Arguments: userId templateFile. Submits the template and prints the stored job.
 */
public class JobsServiceHost {

	/**
	 * Gets the adapter through HK2 as the REST jobs service does.
	 */
	public static JobsServiceAdapter locateAdapter() {
		ServiceLocator locator = ServiceLocatorUtilities.bind(new AbstractBinder() {
			@Override
			protected void configure() {
				bindFactory(JobsServiceAdapterFactory.class).to(JobsServiceAdapter.class);
			}
		});
		return locator.getService(JobsServiceAdapter.class);
	}

	public static void main(String[] args) throws IOException {
		LocalServer.start();
		JobTemplate template = new ObjectMapper().readValue(new File(args[1]), JobTemplate.class);
		try {
			String jobId = locateAdapter().submitJob(args[0], template, Locale.getDefault());
			Job job = new ZalvoZaJobDAOFactory().getJobDAO().findJobById(jobId);
			System.out.println(job);
		} catch (InternalServiceException e) {
			for (Throwable cause = e; cause != null; cause = cause.getCause())
				System.err.println(cause.getMessage());
			System.exit(1);
		}
	}
}
