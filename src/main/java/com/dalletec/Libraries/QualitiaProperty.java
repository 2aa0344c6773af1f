/*
 * Plain holder for a property name, its value and a tool name, with setters, getters and a
 * toString that prints all three fields.
 */
package com.dalletec.Libraries;

public class QualitiaProperty {
    private String propertyName;
    private String propertyValue;
    private String toolName;


    public void setPropertyName(String propName) {
        this.propertyName = propName;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyValue(String propValue) {
        this.propertyValue = propValue;
    }

    public String getPropertyValue() {
        return propertyValue;
    }

    public void setToolName(String tool) {
        this.toolName = tool;
    }

    /**
     * Returns the toolName field, although its name differs from setToolName.
     */
    public String getTool() {
        return toolName;
    }

    @Override
    public String toString() {
        return "QualitiaProperty{" +
                "propertyName='" + propertyName + '\'' +
                ", propertyValue='" + propertyValue + '\'' +
                ", toolName='" + toolName + '\'' +
                '}';
    }
}
