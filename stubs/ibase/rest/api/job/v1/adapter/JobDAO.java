package ibase.rest.api.job.v1.adapter;

import ibase.rest.model.job.v1.Job;

/**
 * Stand-in for the REST API library's job store, which no registry serves.
 */
public interface JobDAO {

	void insertJob(Job job);

	Job findJobById(String jobId);
}
