/*
 * Parses one homepage payload holding a card of each type name and checks that the lowercase names
 * map to their CardType constants. The card named "video" comes back with a null type rather than
 * failing the parse.
 */
package com.lanlevio.edrive.manager.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.lanlevio.edrive.manager.homepage.parser.HomepageParser;

import java.util.List;

import org.junit.Test;

public class HomepageParserTypeTest {

    /**
     * Builds one card's JSON with fixed dates and banner images, so the cards in a payload differ
     * only in their type.
     */
    private static String card(String type) {
        return "{\"type\":\"" + type + "\",\"start_date\":0,\"end_date\":1,"
                + "\"banner\":{\"url_image_smartphone\":\"s\",\"url_image_tablet\":\"t\"}}";
    }

    @Test
    public void cardTypesAreReadFromTheirLowerCaseNames() throws Exception {
        List<Card> cards = new HomepageParser().parse("{\"cards\":[" + card("banner") + "," + card("banner_minor") + ","
                + card("carousel_default") + "," + card("carousel_frequent_purchase") + "," + card("video") + "]}");

        assertEquals(CardType.BANNER, cards.get(0).getType());
        assertEquals(CardType.BANNER_MINOR, cards.get(1).getType());
        assertEquals(CardType.CAROUSEL_DEFAULT, cards.get(2).getType());
        assertEquals(CardType.CAROUSEL_FREQUENT_PURCHASE, cards.get(3).getType());
        assertNull(cards.get(4).getType());
    }
}
