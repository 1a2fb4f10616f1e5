package unnamed;

import java.io.Serializable;

/**
 * Base of the error reports sent to the server as JSON; {@link JsonFieldFilter} keeps only the
 * fields a report class names.
 */
public abstract class BaseErrorResponse implements Serializable {
}
