/*
 * Unit tests for ApiClientImpl that answer its HTTP calls from a MockRestServiceServer, check the
 * exact request URL each method builds from entity type, model and resource URI, and compare the
 * returned body.
 */
package eu.bratavex.api.client;

import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.client.match.MockRestRequestMatchers.requestTo;
import static org.springframework.test.web.client.response.MockRestResponseCreators.withSuccess;

import java.io.StringWriter;
import java.net.URI;

import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;

import org.junit.Before;
import org.junit.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.http.MediaType;
import org.springframework.test.web.client.MockRestServiceServer;
import org.springframework.web.client.RestTemplate;

public class ApiClientImplTest {

	private MockRestServiceServer server;

	private ApiClient client;

	@Before
	public void wire() {
		final AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(RestTemplate.class, ApiClientImpl.class);
		// The mock is bound to the context's own RestTemplate bean, so requests made through that
		// bean are answered by the expectations below rather than a real server.
		server = MockRestServiceServer.bindTo(context.getBean(RestTemplate.class)).build();
		client = context.getBean(ApiClient.class);
	}

	@Test
	public void doRequest() {
		server.expect(requestTo("http://api.test/project/1?model=openaire")).andRespond(withSuccess("record", MediaType.TEXT_PLAIN));

		assertEquals("record", client.doRequest(EntityType.project, ApiModel.openaire, URI.create("http://api.test/project/1")));
		server.verify();
	}

	@Test
	public void doRequestAsSourceKeepsModelInQuery() throws Exception {
		final String xml = "<record>1</record>";
		// The expected URL keeps the model=openaire already in the resource URI and appends
		// model=sygma after it, instead of replacing it.
		server.expect(requestTo("http://api.test/dataset/1?model=openaire&model=sygma")).andRespond(withSuccess(xml, MediaType.APPLICATION_XML));

		final StringWriter out = new StringWriter();
		TransformerFactory.newInstance().newTransformer().transform(
				client.doRequestAsSource(EntityType.dataset, ApiModel.sygma, URI.create("http://api.test/dataset/1?model=openaire")),
				new StreamResult(out));
		// The identity transformer prepends an XML declaration, which is stripped before comparing
		// with the raw response body.
		assertEquals(xml, out.toString().replaceFirst("<\\?xml.*\\?>", ""));
		server.verify();
	}

	@Test(expected = NullPointerException.class)
	public void nullResourceIdSendsNoRequest() {
		// Only the exception type is checked; no server expectation is declared or verified here.
		client.doRequest(EntityType.project, ApiModel.openaire, null);
	}
}
