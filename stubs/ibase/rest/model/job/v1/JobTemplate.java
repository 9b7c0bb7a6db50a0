package ibase.rest.model.job.v1;

/**
 * Stand-in for the REST API library's job template, which no registry serves: the body of a
 * job submission, as Jackson reads it.
 */
public class JobTemplate {

	private Object remoteCommand;
	private Object args;
	private Boolean useRawParameterValues;
	private int priority;

	public Object getRemoteCommand() {
		return remoteCommand;
	}

	public void setRemoteCommand(Object remoteCommand) {
		this.remoteCommand = remoteCommand;
	}

	public Object getArgs() {
		return args;
	}

	public void setArgs(Object args) {
		this.args = args;
	}

	public Boolean getUseRawParameterValues() {
		return useRawParameterValues;
	}

	public void setUseRawParameterValues(Boolean useRawParameterValues) {
		this.useRawParameterValues = useRawParameterValues;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}
}
