/*
 * A fluent builder that collects an event name, an optional tag and JSON properties for an
 * AnalyticsClient. build wraps them in an AnalyticsEvent carrying the client's appId, and track
 * builds the event and passes it to the client.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBuilder {
  public final AnalyticsClient client;
  public String eventName;
  public JSONObject properties;
  public String tag;

  public EventBuilder(@NonNull AnalyticsClient client) {
    this.client = client;
  }

  public EventBuilder setEventName(@NonNull String eventName) {
    this.eventName = eventName;
    return this;
  }

  public EventBuilder setTag(@Nullable String tag) {
    this.tag = tag;
    return this;
  }

  public EventBuilder putProperty(@NonNull String key, @Nullable Object value) {
    // Created lazily, so an event with no properties passes null rather than an empty JSON string.
    if (this.properties == null) {
      this.properties = new JSONObject();
    }

    try {
      // A null value removes the key; a non-finite double throws JSONException, which is printed
      // and skipped.
      this.properties.put(key, value);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return this;
  }

  public AnalyticsEvent build() {
    // The third and fifth arguments are always false and 0 for events built here.
    AnalyticsEvent event = new AnalyticsEvent(client.appId, eventName, false,
        properties != null ? properties.toString() : null, 0);
    event.tag = tag;
    client.logger.log(4, "EventBuilder build: {}", event);
    return event;
  }

  public void track() {
    AnalyticsEvent event = build();
    client.logger.log(4, "EventBuilder track: " + eventName);
    client.trackEvent(event);
  }
}
