package com.lanlevio.tools;

import org.tartarus.snowball.SnowballStemmer;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Search-word preparation and product ranking.
 */
public final class LanlevioToolBox {

    /**
     * Loaded rankings by handle: each maps a cug to its rank (0 = first line).
     */
    private static final Map<Long, Map<String, Integer>> RANKINGS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    private LanlevioToolBox() {
    }

    /**
     * Loads a ranking file: a UTF-8 text file with one cug per line, best ranked first; blank
     * lines are skipped (the shipped rank_zero.txt is a single empty line).
     *
     * @return a handle for sort_cug_list and delete_ranking, or 0 if the file cannot be read
     */
    public static long load_ranking_file(String rankFileName) {
        Map<String, Integer> ranks = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(rankFileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String cug = line.trim();
                if (!cug.isEmpty() && !ranks.containsKey(cug)) {
                    ranks.put(cug, ranks.size());
                }
            }
        } catch (IOException e) {
            return 0;
        }
        long handle = NEXT_HANDLE.getAndIncrement();
        RANKINGS.put(handle, ranks);
        return handle;
    }

    /**
     * Frees a ranking; sort_cug_list then leaves lists in their order.
     */
    public static void delete_ranking(long ranking) {
        RANKINGS.remove(ranking);
    }

    /**
     * Sorts comma-separated cugs by their rank: ranked cugs first, best first, then the others in
     * their given order. With an unknown handle the list is returned unchanged.
     * E.g. with a file "B\nA": "A,C,B" gives "B,A,C".
     */
    public static String sort_cug_list(long ranking, String cugs) {
        final Map<String, Integer> ranks = RANKINGS.get(ranking);
        if (ranks == null) {
            return cugs;
        }
        List<String> list = new ArrayList<>(Arrays.asList(cugs.split(",")));
        // The sort is stable, so unranked cugs (all equal at MAX_VALUE) keep their order.
        Collections.sort(list, new Comparator<String>() {
            @Override
            public int compare(String left, String right) {
                return Integer.compare(rankOf(ranks, left), rankOf(ranks, right));
            }
        });
        return String.join(",", list);
    }

    private static int rankOf(Map<String, Integer> ranks, String cug) {
        Integer rank = ranks.get(cug);
        return rank == null ? Integer.MAX_VALUE : rank;
    }

    /**
     * Turns a typed search into a full-text MATCH expression for the products table. The words
     * are lower-cased; rejected words are dropped, still words kept whole, the others reduced
     * to their Snowball stem in stemmerLanguage (a Snowball name such as "french"; words are kept
     * whole if there is no stemmer of that name). Every word but the last is followed by '*', so
     * it matches the words it is the start of; the caller adds the last '*'.
     * E.g. ("french", "", "de", "Pommes de terre") gives "pomm* terr".
     *
     * @param stillWords    words never stemmed, separated by anything but letters and digits
     * @param rejectedWords words left out of the search, separated the same way
     */
    public static String fulltext_it_by_string(String stemmerLanguage, String stillWords, String rejectedWords, String word) {
        Set<String> still = words(stillWords);
        Set<String> rejected = words(rejectedWords);
        SnowballStemmer stemmer = stemmer(stemmerLanguage);
        List<String> terms = new ArrayList<>();
        for (String token : words(word)) {
            if (rejected.contains(token)) {
                continue;
            }
            if (stemmer != null && !still.contains(token)) {
                stemmer.setCurrent(token);
                stemmer.stem();
                token = stemmer.getCurrent();
            }
            terms.add(token);
        }
        return String.join("* ", terms);
    }

    /**
     * The lower-cased words of text in their order, each once.
     */
    private static Set<String> words(String text) {
        Set<String> words = new LinkedHashSet<>();
        if (text != null) {
            for (String word : text.toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
                if (!word.isEmpty()) {
                    words.add(word);
                }
            }
        }
        return words;
    }

    private static SnowballStemmer stemmer(String language) {
        if (language == null || language.isEmpty()) {
            return null;
        }
        try {
            Class<?> stemmerClass = Class.forName("org.tartarus.snowball.ext." + language.toLowerCase(Locale.ROOT) + "Stemmer");
            return (SnowballStemmer) stemmerClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
