/*
 * Command-line example that builds a Spring context from RestTemplate and ApiClientImpl, then
 * fetches one resource twice: it prints the doRequest string, then streams doRequestAsSource
 * through an XML transform to standard output.
 */
package eu.bratavex.api.client;

import java.net.URI;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.web.client.RestTemplate;

public class ApiClientExample {

	public static void main(final String[] args) throws Exception {
		// Three arguments are required, and the first two must exactly match enum constant names,
		// or valueOf throws.
		final EntityType entityType = EntityType.valueOf(args[0]);
		final ApiModel apiModel = ApiModel.valueOf(args[1]);
		final URI resourceId = URI.create(args[2]);

		final ApiClient client = new AnnotationConfigApplicationContext(RestTemplate.class, ApiClientImpl.class).getBean(ApiClient.class);
		System.out.println(client.doRequest(entityType, apiModel, resourceId));
		// A transformer made without a stylesheet copies the source unchanged.
		TransformerFactory.newInstance().newTransformer()
				.transform(client.doRequestAsSource(entityType, apiModel, resourceId), new StreamResult(System.out));
	}
}
