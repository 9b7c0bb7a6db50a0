package zalvoza.rest.adapter.job.v1;

import zalvoza.rest.adapter.job.v1.DAO.ZalvoZaJobDAOFactory;

import ibase.rest.api.job.v1.adapter.JobsServiceAdapter;
import ibase.rest.model.job.v1.Job;
import ibase.rest.model.job.v1.JobTemplate;

import java.util.Locale;
import java.util.UUID;

/**
 * The jobs service of the ZalvoZa server: checks a job template and records the job.
 */
public class ZalvoZaJobsServiceAdapter implements JobsServiceAdapter {

	/**
	 * A template that fails validation throws InternalServiceException and records nothing.
	 */
	@Override
	public String submitJob(String userId, JobTemplate jobTemplate, Locale locale) {
		JobTemplateValidator validator = new JobTemplateValidator(userId, jobTemplate, locale);
		String jobId = UUID.randomUUID().toString();
		new ZalvoZaJobDAOFactory().getJobDAO().insertJob(new Job(jobId, validator.getAlgorithmId(),
				validator.getAlgorithmmVersionId().toString(), validator.getProjectId().toString(), userId,
				jobTemplate.getPriority()));
		return jobId;
	}
}
