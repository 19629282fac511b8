/*
 * Checks TimeUtil.getRemainTimeToStr for weekday, month, rotating and expiring quests. Calendar
 * quests are moved through dates with noonInDays. Expiring quests get EVENT_EXPIRE_AT values
 * written relative to now. The default zone is restored after each test because
 * TimeZone.setDefault changes it for the whole JVM.
 */
package jp.co.lanrotra.gamedungeonquest6.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalQuest;

/**
 * When an event quest is open (TimeUtil.getRemainTimeToStr: its label, or null when closed). The
 * clock can't be set, so the phone's time zone is moved instead, to where it is noon now and, a
 * whole number of days further ahead, to a later date.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {
    /**
     * 86,400,000 ms, which fits in an int.
     */
    private static final int DAY = 24 * 60 * 60 * 1000;
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * Captured at construction, before any test shifts the zone.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        // A zone left shifted would move the dates of later tests.
        TimeZone.setDefault(zone);
    }

    @Test
    public void weekdayQuestsOpenOnlyOnTheirDay() {
        // Each row holds a weekday, a quest and the label expected on that day; Saturday has two
        // quests.
        Object[][] days = {
                { Calendar.SATURDAY, SignalQuest.Q50001, "どようげんてい" }, { Calendar.SATURDAY, SignalQuest.Q50003, "どようげんてい" },
                { Calendar.SUNDAY, SignalQuest.Q50004, "にちようげんてい" }, { Calendar.MONDAY, SignalQuest.Q50010, "げつようげんてい" },
                { Calendar.TUESDAY, SignalQuest.Q50006, "かようげんてい" }, { Calendar.WEDNESDAY, SignalQuest.Q50007, "すいようげんてい" },
                { Calendar.THURSDAY, SignalQuest.Q50008, "もくようげんてい" }, { Calendar.FRIDAY, SignalQuest.Q50009, "きんようげんてい" } };
        // Seven consecutive days reach each weekday once.
        for (int d = 0; d < 7; d++) {
            int today = noonInDays(d).get(Calendar.DAY_OF_WEEK);
            for (Object[] q : days) {
                // The label is expected on the quest's own day and null on all others.
                assertEquals(q[1] + " on day " + today, (int) q[0] == today ? q[2] : null, label((SignalQuest) q[1]));
            }
        }
    }

    @Test
    public void monthQuestsOpenOnlyInTheirMonth() {
        // d runs -24, -16 … 24: seven dates over 48 days, which always spans at least two months.
        for (int d = -24; d <= 24; d += 8) {
            int month = noonInDays(d).get(Calendar.MONTH);
            for (int m = 0; m < 12; m++) {
                // Ids step by 10 per month from 51011 (January) to 51121 (December).
                // Calendar.MONTH starts at 0, hence m + 1 in the label.
                SignalQuest q = SignalQuest.findByID(51011 + 10 * m);
                assertEquals(q + " in month " + month, m == month ? (m + 1) + "がつげんてい" : null, label(q));
            }
        }
    }

    @Test
    public void rotatingWeekdayQuestsOpenOneADayUntilMidnight() {
        for (int d = 0; d < 7; d++) {
            // Only the zone shift matters here; the returned date is unused.
            noonInDays(d);
            int open = 0;
            for (int id = 52001; id <= 52007; id++) {
                String label = label(SignalQuest.findByID(id));
                if (label == null) continue;
                open++;
                // At 12:00:30 there are 11 h 29 m 30 s left to midnight, shown truncated as 11
                // hours.
                assertEquals("open until midnight", "のこり11じかん", label);
            }
            assertEquals("one of seven ids a day", 1, open);
            // Q52008 reads the same as Q52001, so the ids cycle every seven.
            assertEquals("the ids repeat every seven", label(SignalQuest.Q52001), label(SignalQuest.Q52008));
        }
    }

    @Test
    public void expiryWindowsOpenThenCloseThenOpenAgain() {
        // Q50901: open 30 min, then closed 12 h.
        assertEquals("first visit opens", "のこり30ふん", label(SignalQuest.Q50901));
        // The first call stores the expiry under the quest id as text.
        long expiry = PhoneData.loadLongValue(PhoneData.VALUE.EVENT_EXPIRE_AT, "50901", ctx);
        // The stored expiry is within a minute of now plus 30 minutes.
        assertTrue(Math.abs(expiry - System.currentTimeMillis() - 30 * 60_000L) < 60_000);
        // If a moment has passed, the label may read 29, so either is accepted.
        assertTrue(label(SignalQuest.Q50901).matches("のこり(29|30)ふん"));
        // Reading again does not move the window.
        assertEquals("the window is kept", expiry, PhoneData.loadLongValue(PhoneData.VALUE.EVENT_EXPIRE_AT, "50901", ctx));
        // Ran out 11 h ago, still inside the 12 h closed time. At 13 h ago it is past that, so it
        // reopens with a new 30-minute window.
        expireAt(SignalQuest.Q50901, -11 * 3600_000L);
        assertNull("closed 12 h after it ran out", label(SignalQuest.Q50901));
        expireAt(SignalQuest.Q50901, -13 * 3600_000L);
        assertEquals("then open again", "のこり30ふん", label(SignalQuest.Q50901));

        // Q50911: open 3 h, then closed 36 h; each quest has its own window.
        assertEquals("のこり3じかん", label(SignalQuest.Q50911));
        expireAt(SignalQuest.Q50911, -35 * 3600_000L);
        assertNull(label(SignalQuest.Q50911));
        // A different quest still opens while Q50911 is closed.
        assertEquals("のこり3じかん", label(SignalQuest.Q50912));
        expireAt(SignalQuest.Q50911, -37 * 3600_000L);
        assertEquals("のこり3じかん", label(SignalQuest.Q50911));

        // The countdown reads in days, hours, minutes or seconds.
        expireAt(SignalQuest.Q50902, 3 * DAY - 30_000);
        // 3 days minus 30 s truncates to 2 days. Likewise 2 h 30 s reads 2 hours, and 5 m 30 s
        // reads 5 minutes.
        assertEquals("のこり2にち", label(SignalQuest.Q50902));
        expireAt(SignalQuest.Q50902, 2 * 3600_000L + 30_000);
        assertEquals("のこり2じかん", label(SignalQuest.Q50902));
        expireAt(SignalQuest.Q50902, 5 * 60_000L + 30_000);
        assertEquals("のこり5ふん", label(SignalQuest.Q50902));
        expireAt(SignalQuest.Q50902, 90_500);
        // At 90.5 s the label is in seconds, not minutes; the exact count depends on elapsed time.
        assertTrue(label(SignalQuest.Q50902).matches("のこり\\d+びょう"));
    }

    private String label(SignalQuest quest) {
        return TimeUtil.getRemainTimeToStr(quest, ctx);
    }

    private void expireAt(SignalQuest quest, long fromNow) {
        // Stores an absolute time in ms, keyed by the quest id as text.
        PhoneData.saveLongValue(PhoneData.VALUE.EVENT_EXPIRE_AT, String.valueOf(quest.Id()), System.currentTimeMillis() + fromNow, ctx);
    }

    /** Moves the phone's zone to where it is 12:00:30 now, d days ahead; the local date there. */
    private static Calendar noonInDays(int d) {
        // The offset moves UTC's current time of day to 12:00:30. For example, at 03:00 UTC, ms %
        // DAY = 10,800,000, so the offset is 43,200,000 + 30,000 - 10,800,000 = 32,430,000 (+9 h
        // 00 m 30 s). With d = ±24, the offset stays within int range, about ±2,116,800,000.
        int noon = (int) (12 * 3600_000L + 30_000 - System.currentTimeMillis() % DAY);
        TimeZone.setDefault(new SimpleTimeZone(noon + d * DAY, "noon+" + d));
        // Calendar.getInstance reads the new default zone.
        return Calendar.getInstance();
    }
}
