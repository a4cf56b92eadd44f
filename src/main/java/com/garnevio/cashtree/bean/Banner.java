/*
 * Jackson-mapped banner entry whose single-letter JSON keys fill an index, a type and a nested
 * content object, with unknown keys skipped instead of failing the parse. The nested class holds
 * the display details: image, link, ad unit id, text styling, alignment, browser type and size.
 */
package com.garnevio.cashtree.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Banner implements Serializable {
    @JsonProperty("i")
    public String index;
    @JsonProperty("t")
    public String type;

    @JsonProperty("v")
    public BannerContent content;

    @JsonIgnoreProperties(ignoreUnknown = true)
        public static class BannerContent implements Serializable {
        @JsonProperty("i")
        public String image;
        @JsonProperty("l")
        public String link;
        @JsonProperty("u")
        public String adUnitId;
        @JsonProperty("t")
        public String text;
        /**
         * Primitive boolean, so a missing b key leaves the text not bold.
         */
        @JsonProperty("b")
        public boolean isBold;
        @JsonProperty("c")
        public String textColor;
        @JsonProperty("a")
        public String align;
        @JsonProperty("r")
        public String browserType;
        /**
         * Width and height are primitive ints and become 0 when their keys are absent.
         */
        @JsonProperty("w")
        public int width;
        @JsonProperty("h")
        public int height;
    }
}
