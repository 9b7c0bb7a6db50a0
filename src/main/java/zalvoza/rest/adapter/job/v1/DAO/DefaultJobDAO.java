package zalvoza.rest.adapter.job.v1.DAO;

import ibase.rest.api.job.v1.adapter.JobDAO;
import ibase.rest.model.job.v1.Job;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the submitted jobs in memory by id.
 */
public class DefaultJobDAO implements JobDAO {

	private final Map<String, Job> jobs = new ConcurrentHashMap<>();

	@Override
	public void insertJob(Job job) {
		jobs.put(job.jobId(), job);
	}

	/**
	 * The job, or null for an unknown id.
	 */
	@Override
	public Job findJobById(String jobId) {
		return jobs.get(jobId);
	}
}
