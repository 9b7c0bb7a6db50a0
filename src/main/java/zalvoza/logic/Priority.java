package zalvoza.logic;

/**
 * Priority levels of a job, lowest first; a job template gives the index of its level.
 */
public enum Priority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST
}
