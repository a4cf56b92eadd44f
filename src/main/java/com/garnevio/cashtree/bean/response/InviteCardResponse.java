package com.garnevio.cashtree.bean.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.List;

/**
 * The invite guide's cards, in page order. Each card has the headings h1 (the screen's title while
 * the card is selected) to h4 and its image's path on the image server. A missing key stays null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InviteCardResponse implements Serializable {
    @JsonProperty("cards")
    public List<InviteCard> cardList;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class InviteCard implements Serializable {
        @JsonProperty("h1")
        public String h1;
        @JsonProperty("h2")
        public String h2;
        @JsonProperty("h3")
        public String h3;
        @JsonProperty("h4")
        public String h4;
        @JsonProperty("img")
        public String imageUrl;
    }
}
