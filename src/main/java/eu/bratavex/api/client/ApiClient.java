/*
 * Declares fetching one resource, tagged with a model name, as raw text or an XML source.
 */
package eu.bratavex.api.client;

import java.net.URI;

import javax.xml.transform.Source;

public interface ApiClient {

	public String doRequest(EntityType entityType, ApiModel apiModel, URI resourceId);

	public Source doRequestAsSource(EntityType entityType, ApiModel apiModel, URI resourceId);

}
