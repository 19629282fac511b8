/*
 * Manages a timed reward multiplier bought with stones. Starting a tier saves its multiplier, a
 * start time and an end time in PhoneData, and getActiveValue reports that multiplier only while
 * the current time lies inside the saved window. BonusData holds one tier's stone cost, multiplier
 * and duration in minutes.
 */
package jp.co.lanrotra.gamedungeonquest6.game;

import android.content.Context;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;

public class GameStoneBonus
{
    /**
     * Each entry is stone count, multiplier and minutes: 1 stone for x2 and 3 stones for x3, each
     * lasting 30 minutes.
     */
    private final BonusData[] BONUS_DATAS =
    {
        new BonusData (1, 2, 30),
        new BonusData (3, 3, 30),
    };

    public final List<BonusData> BONUS_LIST = new ArrayList<BonusData> ();

    public GameStoneBonus ()
    {
        for (BonusData data : BONUS_DATAS) BONUS_LIST.add (data);
    }

    public static String getNameFormat (Context context)
    {
        int value = PhoneData.loadValue (PhoneData.VALUE.STONE_BONUS, context);
        // Reads the stored multiplier without checking the time window and leaves a trailing %s
        // for the caller to fill.
        return String.format ("ほうしゅう%dばい", value) + " %s ";
    }

    public static long getEndTime (Context context)
    {
        return PhoneData.loadLongValue (PhoneData.VALUE.STONE_BONUS_ETIME, context);
    }

    public static int getActiveValue (Context context)
    {
        int value = PhoneData.loadValue (PhoneData.VALUE.STONE_BONUS, context);
        if (value <= 0) return 0;

        long now = new Date ().getTime ();
        long st = PhoneData.loadLongValue (PhoneData.VALUE.STONE_BONUS_STIME, context);
        long et = PhoneData.loadLongValue (PhoneData.VALUE.STONE_BONUS_ETIME, context);

        // A missing or future start time, or a missing or already passed end time, counts as no
        // bonus.
        if (st <= 0 || st > now) return 0;
        if (et <= 0 || et < now) return 0;

        // 成功
        PhoneData.saveLongValue (PhoneData.VALUE.STONE_BONUS_STIME, now, context);
        // On success the start time is overwritten with now before the multiplier is returned.
        return value;
    }

    public final class BonusData
    {
        public final int StoneNum;
        public final int Value;
        public final int Time;

        public BonusData (int stonenum, int value, int time)
        {
            StoneNum = stonenum;
            Value    = value;
            Time     = time;
        }

        public String getName ()
        {
            // Durations of 60 minutes or more show whole hours, so 90 shows 1; shorter durations
            // show minutes.
            if (Time >= 60)
            {
                return String.format ("ほうしゅう%dばい/%dじかん", Value, Time / 60);
            }
            return String.format ("ほうしゅう%dばい/%dふん", Value, Time);
        }

        public boolean isEnableStart (int stoneNum, Context context)
        {
            // Needs enough stones and an active multiplier below this tier's; for example, an
            // active x3 blocks both tiers, while an active x2 still allows x3.
            if (stoneNum < StoneNum) return false;

            int value = GameStoneBonus.getActiveValue (context);
            if (value >= Value) return false;

            // 条件を満たしてる
            return true;
        }

        public void execStart (Context context)
        {
            long now = new Date ().getTime ();
            // Time is in minutes, so 30 becomes 1800000 ms; starting overwrites any bonus already
            // running.
            long et = now + Time * 60 * 1000;

            PhoneData.saveValue (PhoneData.VALUE.STONE_BONUS, Value, context);
            PhoneData.saveLongValue (PhoneData.VALUE.STONE_BONUS_STIME, now, context);
            PhoneData.saveLongValue (PhoneData.VALUE.STONE_BONUS_ETIME, et, context);
        }
    }
}
