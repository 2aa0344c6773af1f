package com.dalletec.jira;

/**
 * Package-private, so only code in com.dalletec.jira can name it.
 */
enum ResponseType {
    SUCCESS,
    AUTHENTICATION_ERROR,
    NETWORK_ERROR,
    UNKNOWN_ERROR
}
