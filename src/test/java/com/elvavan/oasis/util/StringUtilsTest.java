package com.elvavan.oasis.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Calendar;
import java.util.TimeZone;

/** The text and date helpers: parent names, Chinese numerals, times, links and month lengths. */
public class StringUtilsTest {

    @Test
    public void namesNumeralsAndTimesComeOutRight() {
        // an entry that does not name the uid stays as it is
        assertEquals("张三@u1@1", StringUtils.getParentShowName("张三@u1@1", "u9"));
        assertEquals("一百零五", StringUtils.numToChina(105));
        // 12:30 is after 09:00 on the same day
        assertEquals(-1, StringUtils.compare_date("2026-05-01 12:30", "2026-05-01 09:00"));
    }

    @Test
    public void aLinkGivenTwiceIsLinkedOnceEachTime() {
        String link = "http://www.example.com/tour";
        String anchor = "<a href=\"" + link + "\">" + link + "</a>";
        assertEquals(anchor + " 与 " + anchor, StringUtils.weiboContentConvter(link + " 与 " + link));
    }

    @Test
    public void aMonthWithTheSpringShiftKeepsAllItsDays() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            assertEquals(31, StringUtils.getMonthOfDay(2026, Calendar.MARCH));
        } finally {
            TimeZone.setDefault(zone);
        }
    }
}
