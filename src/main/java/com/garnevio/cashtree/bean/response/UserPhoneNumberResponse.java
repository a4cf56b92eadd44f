/*
 * Jackson target with no fields; because unknown keys are ignored, any JSON object body maps to
 * it.
 */
package com.garnevio.cashtree.bean.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserPhoneNumberResponse implements Serializable {}
