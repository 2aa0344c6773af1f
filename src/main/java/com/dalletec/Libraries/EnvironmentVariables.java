/*
 * Maps an XML document rooted at EnvironmentVariables for JAXB. The root holds a repeated variable
 * element, and each variable carries its Name and Datatype as attributes and its text in a Value
 * child element. Binding goes through the fields, so JAXB reads and writes them without calling
 * the getters and setters.
 */
package com.dalletec.Libraries;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "variable"
})
@XmlRootElement(name = "EnvironmentVariables")
public class EnvironmentVariables {

    // With no name given, each entry is written as a variable element, after the field name;
    // required marks it as mandatory for schema generation.
    @XmlElement(required = true)
    protected List<Variable> variable;

    // Creates the list on first call and returns that live list, not a copy, so entries are added
    // through it.
    public List<Variable> getVariable() {
        if (variable == null) {
            variable = new ArrayList<Variable>();
        }
        return this.variable;
    }
    
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "value"
    })
    public static class Variable {

        @XmlElement(name = "Value", required = true)
        protected String value;
        @XmlAttribute(name = "Name", required = true)
        protected String name;
        @XmlAttribute(name = "Datatype", required = true)
        protected String datatype;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getName() {
            return name;
        }

        public void setName(String value) {
            this.name = value;
        }

        public String getDatatype() {
            return datatype;
        }

        public void setDatatype(String value) {
            this.datatype = value;
        }
        
        
    }
}
