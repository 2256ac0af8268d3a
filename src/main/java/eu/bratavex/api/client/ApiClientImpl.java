/*
 * Copies the given URI, appends a model query parameter holding the enum constant's name, and
 * issues an HTTP GET through an injected RestTemplate. The two methods differ only in the body
 * type: String or XML Source.
 */
package eu.bratavex.api.client;

import java.net.URI;
import java.net.URISyntaxException;

import javax.xml.transform.Source;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.http.client.utils.URIBuilder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.client.RestTemplate;

public class ApiClientImpl implements ApiClient {

	private static final Log log = LogFactory.getLog(ApiClientImpl.class);

	/**
	 * Field-injected by Spring; it must be set before any request method runs.
	 */
	@Autowired
	private RestTemplate restTemplate;

	@Override
	public String doRequest(final EntityType entityType, final ApiModel apiModel, final URI resourceId) {

		log.debug("Request for entity: " + entityType + ", model: " + apiModel + ", URL: " + resourceId.toString());

		try {
			final URIBuilder builder = new URIBuilder(resourceId);
			builder.addParameter("model", apiModel.name());

			return restTemplate.getForObject(builder.build(), String.class);

		} catch (final URISyntaxException e) {
			// Parse or build failures surface as an unchecked bad-argument error.
			throw new IllegalArgumentException(e);
		}
	}

	@Override
	public Source doRequestAsSource(final EntityType entityType, final ApiModel apiModel, final URI resourceId) {

		log.debug("Request for entity: " + entityType + ", model: " + apiModel + ", URL: " + resourceId.toString());

		try {
			final URIBuilder builder = new URIBuilder(resourceId);
			builder.addParameter("model", apiModel.name());

			// Needs a registered message converter that can produce Source from the response.
			return restTemplate.getForObject(builder.build(), Source.class);

		} catch (final URISyntaxException e) {
			throw new IllegalArgumentException(e);
		}
	}
}
