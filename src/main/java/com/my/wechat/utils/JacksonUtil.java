/*
 * Converts between XML strings and objects with one shared XmlMapper that is configured once in
 * the static block. It also builds string maps by writing a bean to XML and reading it back. Parse
 * and write errors are printed and rethrown as a RuntimeException with no message.
 */
package com.my.wechat.utils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.PropertyNamingStrategy;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.dataformat.xml.XmlMapper;

import java.io.IOException;
import java.util.Map;

public class JacksonUtil {

    private static ObjectMapper objectMapper = new XmlMapper();

    static {
        // Elements that do not match any property are skipped instead of failing the parse.
        objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        objectMapper.configure(SerializationFeature.WRAP_ROOT_VALUE, false);
        // Null properties are left out of the written XML.
        objectMapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
        // Maps a property such as toUserName to the element ToUserName, both when reading and when
        // writing.
        objectMapper.setPropertyNamingStrategy(PropertyNamingStrategy.UPPER_CAMEL_CASE);
        objectMapper.enable(MapperFeature.USE_STD_BEAN_NAMING);
    }

    /**
     * @category xml 转实体
     **/
    public static <T> T xmlString2Bean(final String xmlStr, final Class<T> tClass){
        try {
            return objectMapper.readValue(xmlStr, tClass);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
    }

    /***
     * @category bean转xmlString
     **/
    public static <T> String bean2XmlString(final T t){
        try {
            return objectMapper.writeValueAsString(t);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
    }

    public static <T> T transferToObj(final String xmlStr, final Class<T> valueType) {
        T value = null;
        // Null or empty input returns null instead of throwing.
        if (xmlStr == null || xmlStr.length() == 0) {
            return value;
        }
        try {
            value = objectMapper.readValue(xmlStr, valueType);
        } catch (IOException e) {
            e.printStackTrace();
            throw new RuntimeException();
        }
        return value;
    }

    public static <T> T transferToObj(final String xmlStr, final TypeReference<T> typeReference) {
        // Unlike the Class overload, this one throws on null or empty input and on a null type
        // reference.
        if (xmlStr == null || xmlStr.length() == 0 || typeReference == null) {
            throw new RuntimeException();
        }
        T value = null;
        try {
            value = objectMapper.readValue(xmlStr, typeReference);
        } catch (IOException e) {
            throw new RuntimeException();
        }
        return value;
    }

    /** -- 可转map **/
    public static <T> Map<String, String> beanToMap(final T obj){
        // Writes the bean to XML and reads it back as a map keyed by the upper-camel element
        // names. A field toUserName appears under ToUserName, and a null field is absent because
        // nulls are not written.
        return transferToObj(bean2XmlString(obj), new TypeReference<Map<String, String>>() {});
    }
}
