package ibase.rest.model.job.v1;

/**
 * Stand-in for the REST API library's job, which no registry serves: a submitted job.
 */
public record Job(String jobId, String algorithmId, String algorithmVersion, String projectId, String submittedBy,
		int priority) {
}
