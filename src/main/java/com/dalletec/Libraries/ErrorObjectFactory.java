/*
 * Empty JAXB registry; it declares no factory methods.
 */
package com.dalletec.Libraries;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ErrorObjectFactory {

    public ErrorObjectFactory() {
    }

}
