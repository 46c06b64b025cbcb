/*
 * Checks the main list's search. The tests open the search bar, narrow the rows as a query is
 * typed, check that each match is highlighted in the titles, and check that closing search
 * restores the full list. setUp installs three packages, which with the app itself gives four
 * rows. type sets a query and waits for the adapter's count. titles reads back the shown titles
 * with highlights marked in brackets, so a match can be compared as a plain string.
 */
package com.brivifen.appmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.appmanager.ui.AppsAdapter;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    MainActivity main;

    @Before
    public void setUp() throws Exception {
        Phone.reset();
        // All three packages share size and time, so rows differ only in label. "Café" carries the
        // accented é used by the accent test.
        Phone.install("org.example.cafe", "Café Bar", "1.0", 4096, 0, 0);
        Phone.install("org.example.banana", "Banana", "1.0", 4096, 0, 0);
        Phone.install("org.example.notes", "Notes", "1.0", 4096, 0, 0);
        main = Phone.openMain().get();
    }

    private void type(String query, int shown) {
        // false sets the text without submitting it, so only the text-change path runs.
        main.searchView.setQuery(query, false);
        // The count is waited on because the filtered rows may arrive after setQuery returns.
        Phone.waitFor(() -> MainActivity.appsAdapter.getItemCount() == shown);
    }

    /** Each shown title with its highlighted parts in brackets. */
    private List<String> titles() {
        Phone.layout(main.recyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < main.recyclerView.getChildCount(); i++) {
            CharSequence title = ((TextView) main.recyclerView.getChildAt(i).findViewById(R.id.title)).getText();
            StringBuilder marked = new StringBuilder(title);
            if (title instanceof Spanned) {
                BackgroundColorSpan[] spans = ((Spanned) title).getSpans(0, title.length(), BackgroundColorSpan.class);
                // Works from the last span back, so brackets inserted later in the text don't
                // shift the offsets of spans still to be marked; this relies on getSpans returning
                // spans in text order. For "Banana" with spans 1–3 and 3–5, the second span gives
                // "Ban[an]a", then the first gives "B[an][an]a".
                for (int s = spans.length - 1; s >= 0; s--) {
                    // Every highlight must use the hightlight colour.
                    assertEquals(main.getResources().getColor(R.color.hightlight), spans[s].getBackgroundColor());
                    // End first, then start, so the start offset is still valid when its bracket
                    // is inserted.
                    marked.insert(((Spanned) title).getSpanEnd(spans[s]), ']').insert(((Spanned) title).getSpanStart(spans[s]), '[');
                }
            }
            titles.add(marked.toString());
        }
        return titles;
    }

    @Test
    public void typingNarrowsAndHighlightsAndClosingRestores() {
        // Opening search hides the app bar with INVISIBLE, not GONE, and shows the search layout.
        main.searchButton.performClick();
        assertEquals(View.INVISIBLE, main.appBarLayout.getVisibility());
        assertEquals(View.VISIBLE, main.searchViewLayout.getVisibility());

        type("no", 1);
        // Matching ignores case: "no" marks "No".
        assertEquals(List.of("[No]tes"), titles());
        // The query is also kept in the adapter's static field.
        assertEquals("no", AppsAdapter.searchQuery);

        main.backButton.performClick();
        // Closing search brings all four rows back.
        Phone.waitFor(() -> MainActivity.appsAdapter.getItemCount() == 4);
        assertEquals(View.VISIBLE, main.appBarLayout.getVisibility());
        assertEquals(View.INVISIBLE, main.searchViewLayout.getVisibility());
        assertEquals("", main.searchView.getQuery().toString());
        // No brackets remain, so the highlights are gone after closing.
        assertEquals(List.of("App Manager", "Banana", "Café Bar", "Notes"), titles());
    }

    @Test
    public void filterIgnoresAccentsAndCaseAndMarksEveryMatch() {
        main.searchButton.performClick();
        type("CAFE", 1);
        // "CAFE" matches "Café", and all four of its characters are highlighted.
        assertEquals(List.of("[Café] Bar"), titles());
        type("an", 2);
        // Every occurrence in a title is marked, two of them in "Banana".
        assertEquals(List.of("App M[an]ager", "B[an][an]a"), titles());
        type("zzz", 0);
        assertEquals(List.of(), titles());
        // An empty query shows all four rows again.
        type("", 4);
        assertEquals(4, titles().size());
    }
}
