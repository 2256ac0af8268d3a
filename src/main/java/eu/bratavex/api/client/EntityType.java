package eu.bratavex.api.client;

public enum EntityType {
	/**
	 * Projects
	 */
	project,
	/**
	 * Publication records
	 */
	publication,
	/**
	 * Research dataset metadata
	 */
	dataset;
}
