/*
 * Gives HK2 one ZalvoZaJobsServiceAdapter, made when the class loads; every provide call returns
 * that same instance, and dispose does nothing.
 */
package zalvoza.rest.adapter.job.v1;

import ibase.rest.api.job.v1.adapter.JobsServiceAdapter;

import org.glassfish.hk2.api.Factory;

public class JobsServiceAdapterFactory implements Factory<JobsServiceAdapter> {
	
	private static JobsServiceAdapter service = new ZalvoZaJobsServiceAdapter();

	public JobsServiceAdapterFactory() {
	}
	
	@Override
	public void dispose(JobsServiceAdapter service) {
	}

	@Override
	public JobsServiceAdapter provide() {
		return service;
	}

}
