package eu.bratavex.api.client;

/**
 * Constant names go verbatim into the model query parameter, so renaming one changes requests.
 */
public enum ApiModel {

	/**
	 * OpenAIRE model
	 */
	openaire,
	/**
	 * Sygma model
	 */
	sygma;

}
