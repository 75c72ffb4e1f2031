/*
 * Checks the ranking and full-text helpers of LanlevioToolBox. load_ranking_file turns a file with
 * one identifier per line into a handle, and returns 0 for a missing file. sort_cug_list reorders
 * a comma-separated list using that handle. fulltext_it_by_string builds a search string from a
 * language, the words to keep whole, the stop words and the user's text.
 */
package com.lanlevio.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class LanlevioToolBoxTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Writes the content to a new file in the temporary folder, which the rule deletes after each
     * test.
     */
    private String rankFile(String content) throws IOException {
        File file = folder.newFile();
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        return file.getPath();
    }

    @Test
    public void rankedCugsComeFirstInRankOrderOthersKeepTheirs() throws IOException {
        long ranking = LanlevioToolBox.load_ranking_file(rankFile("B\r\nA\r\n"));
        // B and A come first, in rank order; C and D are not ranked and follow in their input
        // order, as do D and C in the second call.
        assertEquals("B,A,C,D", LanlevioToolBox.sort_cug_list(ranking, "A,C,B,D"));
        assertEquals("B,D,C", LanlevioToolBox.sort_cug_list(ranking, "D,B,C"));
    }

    @Test
    public void emptyDeletedOrMissingRankingsLeaveTheOrder() throws IOException {
        // The shipped rank_zero.txt holds only "\r\n".
        long empty = LanlevioToolBox.load_ranking_file(rankFile("\r\n"));
        assertEquals("A,C,B", LanlevioToolBox.sort_cug_list(empty, "A,C,B"));

        long ranking = LanlevioToolBox.load_ranking_file(rankFile("B\n"));
        // The handle is used again after deletion, and sorting with it must leave the list as
        // given.
        LanlevioToolBox.delete_ranking(ranking);
        assertEquals("A,C,B", LanlevioToolBox.sort_cug_list(ranking, "A,C,B"));

        assertEquals(0, LanlevioToolBox.load_ranking_file(new File(folder.getRoot(), "none").getPath()));
    }

    @Test
    public void searchWordsAreStemmedAndAllButTheLastArePrefixes() {
        // Text is lower-cased, de is dropped as a stop word, each remaining word is stemmed, and
        // every word but the last gets a * to become a prefix.
        assertEquals("pomm* terr",
                LanlevioToolBox.fulltext_it_by_string("french", "", "de,la", "Pommes de terre"));
    }

    @Test
    public void stillWordsStayWholeAndUnknownLanguagesAreNotStemmed() {
        // pommes is in the list of words to keep, so it escapes stemming but still gets the star;
        // with the unknown language none, only the stop words are removed.
        assertEquals("pommes* terr", LanlevioToolBox.fulltext_it_by_string("french", "pommes", "de", "pommes de terre"));
        assertEquals("pommes* terre", LanlevioToolBox.fulltext_it_by_string("none", "", "de", "pommes de terre"));
    }
}
