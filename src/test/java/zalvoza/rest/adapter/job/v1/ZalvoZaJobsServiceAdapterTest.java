package zalvoza.rest.adapter.job.v1;

import static org.junit.Assert.assertEquals;

import zalvoza.rest.adapter.job.v1.DAO.ZalvoZaJobDAOFactory;
import zalvoza.server.LocalServer;

import ibase.rest.JobsServiceHost;
import ibase.rest.model.job.v1.Job;
import ibase.rest.model.job.v1.JobTemplate;

import java.io.File;
import java.util.Locale;

import org.junit.Test;

import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * Submits a job through the HK2 factory as the host does and reads it back through the DAO factory.
 */
public class ZalvoZaJobsServiceAdapterTest {

	@Test
	public void submittedJobIsReadBack() throws Exception {
		LocalServer.start();
		JobTemplate template = new ObjectMapper().readValue(new File("stubs/job.json"), JobTemplate.class);
		String jobId = JobsServiceHost.locateAdapter().submitJob("alice", template, Locale.ROOT);
		assertEquals(new Job(jobId, "sample", "1.0.0", "demo", "alice", 2),
				new ZalvoZaJobDAOFactory().getJobDAO().findJobById(jobId));
	}
}
