/*
 * Parses a backgrounds payload of two entries and checks every field of the first, including its
 * shop ids and its smartphone and tablet image URLs. The second entry has no shopid key, and it
 * comes back with an empty shop list rather than null.
 */
package com.lanlevio.edrive.manager.user.parsers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class BackgroundImageParserTest {

    @Test
    public void readsEachBackgroundAndAMissingShopListMeansEveryShop() throws Exception {
        List<Background> backgrounds = new BackgroundImageParser().parse("{\"backgrounds\":["
                + "{\"start_date\":100,\"end_date\":200,\"shopid\":[\"42\",\"43\"],"
                + "\"images\":{\"url_image_smartphone\":\"https://img/s1.jpg\",\"url_image_tablet\":\"https://img/t1.jpg\"}},"
                + "{\"start_date\":300,\"end_date\":400,"
                + "\"images\":{\"url_image_smartphone\":\"https://img/s2.jpg\",\"url_image_tablet\":\"https://img/t2.jpg\"}}]}");

        assertEquals(2, backgrounds.size());
        Background first = backgrounds.get(0);
        assertEquals(100, first.getStartDate());
        assertEquals(200, first.getEndDate());
        assertEquals(Arrays.asList("42", "43"), first.getShopIdList());
        assertEquals("https://img/s1.jpg", first.getImages().getUrlImageSmartphone());
        assertEquals("https://img/t1.jpg", first.getImages().getUrlImageTablet());
        assertTrue(backgrounds.get(1).getShopIdList().isEmpty());
    }
}
