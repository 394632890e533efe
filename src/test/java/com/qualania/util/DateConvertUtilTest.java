/*
 * Checks that DateConvertUtil turns UTC timestamps into the JVM's default zone, with that zone set
 * to Tokyo for the test and put back afterwards.
 */
package com.qualania.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateConvertUtilTest {
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    @Test
    public void utcTimesShowInTheDeviceZone() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        // Tokyo is nine hours ahead of UTC, so 20:30 UTC becomes 05:30 local on the following day,
        // which both formats show.
        assertEquals("02.01.2024.", DateConvertUtil.utcToLocal("yyyy-MM-dd HH:mm:ss", "dd.MM.yyyy.", "2024-01-01 20:30:00"));
        assertEquals("02.01. 05:30", DateConvertUtil.formatShortDate("2024-01-01 20:30:00"));
        // An empty input is expected to give an empty string rather than an error.
        assertEquals("", DateConvertUtil.formatShortDate(""));
    }
}
