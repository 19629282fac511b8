/*
 * Builds short Japanese labels that say how long a quest stays open, plus a numeric stamp for
 * today. The public method taking a SignalQuest matches its Id against fixed SignalQuest constants
 * and picks a rule: a fixed label on one weekday or month, a rolling expiry stored through
 * PhoneData, or the time left until 23:59:59 today on a weekday that shifts with the month. The
 * two private helpers turn a deadline into a seconds difference and pass it to the long-based
 * formatter, which picks the unit. A null result means no rule matched or the window has closed.
 */
package jp.co.lanrotra.gamedungeonquest6.util;

import android.content.Context;

import java.util.Calendar;

import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalQuest;

public class TimeUtil {

    /**
     * Passing null as the prefix makes the two-argument overload use its default prefix, so both
     * calls give the same result for the same seconds value.
     */
    public static String getRemainTimeToStr(long time)
    {
        return getRemainTimeToStr(time, null);
    }

    /**
     * Takes time in seconds and shows it in one whole unit, truncated by integer division. The
     * thresholds sit at two of each unit, so the displayed number is never 1 unless the unit is
     * seconds. For example, 150000 seconds is below 172800 (two days), so it becomes 150000/3600 =
     * 41 hours; 7199 seconds is below 7200, so it becomes 119 minutes.
     */
    public static String getRemainTimeToStr(long time, String dummy)
    {
        // A null prefix is replaced with a default; any other value, including an empty string, is
        // used as given.
        if( null == dummy ) dummy = "のこり";

        // These checks must run from the largest unit down, because each branch only tests a lower
        // bound; if the order were reversed, every value of 2 or more seconds would be shown in
        // seconds.
        if( time >= 2*24*60*60 )
        {
            //２日以上
            return dummy + (time/(24*60*60)) + "にち";
        }
        else if( time >= 2*60*60 )
        {
            //２時間以上
            return dummy + (time/(60*60)) + "じかん";
        }
        else if( time >= 2*60 )
        {
            //２分以上
            return dummy + (time/(60)) + "ふん";
        }
        else if( 1 <= time )
        {
            //１秒以上
            return dummy + (time/(1)) + "びょう";
        }
        else
        {
            //表示しない
            return "";
        }
    }

    /**
     * Returns a label for the given quest, or null. Each weekday or month branch returns a label
     * only when the current day or month matches. Otherwise it falls out of the chain to the final
     * null, except the Q52013 branch, which has a fallback deadline. Quests that match no branch
     * also get null.
     */
    public static String getRemainTimeToStr(SignalQuest signalQuest, Context context)
    {
        // One Calendar snapshot is used for every check below, so the day, month and time of day
        // all come from the same moment. The date-based helper later changes this object's fields
        // in place.
        Calendar now = Calendar.getInstance();

        // The Ids are compared with ==, so the match depends on the Id value, not on which
        // SignalQuest object is passed in. Every branch calls Id() again instead of keeping it in
        // a local variable.
        if( (signalQuest.Id() == SignalQuest.Q50001.Id())
                ||(signalQuest.Id() == SignalQuest.Q50002.Id())
                ||(signalQuest.Id() == SignalQuest.Q50003.Id()) )
        {
            //土曜日限定
            if( Calendar.SATURDAY == now.get(Calendar.DAY_OF_WEEK) )
            {
                return "どようげんてい";
            }
        }
        else if( (signalQuest.Id() == SignalQuest.Q50004.Id())
                 ||(signalQuest.Id() == SignalQuest.Q50005.Id()) )
        {
            //日曜日限定
            if( Calendar.SUNDAY == now.get(Calendar.DAY_OF_WEEK) )
            {
                return "にちようげんてい";
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q50006.Id() )
        {
            //火曜日限定
            if( Calendar.TUESDAY == now.get(Calendar.DAY_OF_WEEK) )
            {
                return "かようげんてい";
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q50007.Id() )
        {
            //水曜日限定
            if( Calendar.WEDNESDAY == now.get(Calendar.DAY_OF_WEEK) )
            {
                return "すいようげんてい";
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q50008.Id() )
        {
            //木曜日限定
            if( Calendar.THURSDAY == now.get(Calendar.DAY_OF_WEEK) )
            {
                return "もくようげんてい";
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q50009.Id() )
        {
            //金曜日限定
            if( Calendar.FRIDAY == now.get(Calendar.DAY_OF_WEEK) )
            {
                return "きんようげんてい";
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q50010.Id() )
        {
            //月曜日限定
            if( Calendar.MONDAY == now.get(Calendar.DAY_OF_WEEK) )
            {
                return "げつようげんてい";
            }
        }
        else if( (signalQuest.Id() == SignalQuest.Q50901.Id())
                 ||(signalQuest.Id() == SignalQuest.Q50902.Id())
                 ||(signalQuest.Id() == SignalQuest.Q50903.Id()) )
        {
            //保存した期限で判定
            return getRemainTimeToStr(String.format("%d", signalQuest.Id()),
                    43200000L,
                    1800000L,
                    now.getTimeInMillis(), context);
        }
        else if( (signalQuest.Id() == SignalQuest.Q50911.Id())
                 ||(signalQuest.Id() == SignalQuest.Q50912.Id()) )
        {
            //保存した期限で判定
            return getRemainTimeToStr(String.format("%d", signalQuest.Id()),
                    129600000L,
                    10800000L,
                    now.getTimeInMillis(), context);
        }
        else if( signalQuest.Id() == SignalQuest.Q51011.Id() )
        {
            //１がつ限定
            if( Calendar.JANUARY == now.get(Calendar.MONTH) )
            {
                return "1がつげんてい";
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q51021.Id() )
        {
            //２がつ限定
            if( Calendar.FEBRUARY == now.get(Calendar.MONTH) )
            {
                return "2がつげんてい";
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q51031.Id() )
        {
            //３がつ限定
            if( Calendar.MARCH == now.get(Calendar.MONTH) )
            {
                return "3がつげんてい";
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q51041.Id() )
        {
            //４がつ限定
            if( Calendar.APRIL == now.get(Calendar.MONTH) )
            {
                return "4がつげんてい";
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q51051.Id() )
        {
            //５がつ限定
            if( Calendar.MAY == now.get(Calendar.MONTH) )
            {
                return "5がつげんてい";
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q51061.Id() )
        {
            //６がつ限定
            if( Calendar.JUNE == now.get(Calendar.MONTH) )
            {
                return "6がつげんてい";
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q51071.Id() )
        {
            //７がつ限定
            if( Calendar.JULY == now.get(Calendar.MONTH) )
            {
                return "7がつげんてい";
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q51081.Id() )
        {
            //８がつ限定
            if( Calendar.AUGUST == now.get(Calendar.MONTH) )
            {
                return "8がつげんてい";
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q51091.Id() )
        {
            //９がつ限定
            if( Calendar.SEPTEMBER == now.get(Calendar.MONTH) )
            {
                return "9がつげんてい";
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q51101.Id() )
        {
            //１０がつ限定
            if( Calendar.OCTOBER == now.get(Calendar.MONTH) )
            {
                return "10がつげんてい";
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q51111.Id() )
        {
            //１１がつ限定
            if( Calendar.NOVEMBER == now.get(Calendar.MONTH) )
            {
                return "11がつげんてい";
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q51121.Id() )
        {
            //１２がつ限定
            if( Calendar.DECEMBER == now.get(Calendar.MONTH) )
            {
                return "12がつげんてい";
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52001.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                // The deadline is today at 23:59:59. At 22:00:00 that leaves 7199 seconds, which
                // the formatter shows as 119 minutes.
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52002.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52003.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52004.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52005.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52006.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52007.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52008.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52009.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52010.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52011.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52012.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52013.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
            //それ以外の日は固定の期限
            return getRemainTimeToStr(now, 2018, 5, 6, 23,59,59);
        }
        else if( signalQuest.Id() == SignalQuest.Q52014.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52015.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52016.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52017.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52018.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52019.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52020.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52021.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52022.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52023.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }
        else if( signalQuest.Id() == SignalQuest.Q52024.Id() )
        {
            //月ごとに変わる曜日に限定
            if( ((signalQuest.Id()+now.get(Calendar.MONTH))%7)+1 == now.get(Calendar.DAY_OF_WEEK) )
            {
                return getRemainTimeToStr(now, now.get(Calendar.YEAR), (now.get(Calendar.MONTH)+1), now.get(Calendar.DATE), 23,59,59);
            }
        }

        // Reached when no Id matched, or when a matched quest's day or month condition failed.
        return null;
    }

    /**
     * Keeps a rolling window keyed by key. If the saved expiry is at least interval ms in the
     * past, a new expiry of now + intervalLong is saved. The label then shows the time left until
     * that expiry.
     */
    private static String getRemainTimeToStr(String key, long interval, long intervalLong, long now, Context context)
    {
        // The stored value is read on every call, so the window state survives between calls and
        // is shared by every caller that uses the same key.
        long expiry = PhoneData.loadLongValue(PhoneData.VALUE.EVENT_EXPIRE_AT, key, context);

        // With interval 12 h and intervalLong 30 min: at expiry + 12 h the window resets and shows
        // 30 minutes left. From expiry until then, the next check returns null. A saved value far
        // enough in the past also lands in this branch.
        if( (expiry+interval) <= now )
        {
            //期限切れから一定時間たったとき（保存データがないときも含む）
            expiry = now + intervalLong;
            // The new expiry is saved before the label is built, so a second call in the same
            // window reuses it and does not extend it.
            PhoneData.saveLongValue(PhoneData.VALUE.EVENT_EXPIRE_AT, key, expiry, context);
        }

        // The comparison is strict, so when expiry equals now the else branch runs with 0 seconds
        // and returns an empty string, not null.
        if( expiry < now )
        {
            return null;
        }
        else
        {
            //nullは起こらないはず
            return getRemainTimeToStr((expiry-now)/1000);
        }
    }

    /**
     * Counts down from the moment held in now to the given deadline. fM is one-based and fH, fMI
     * and fS are the time of day. The passed Calendar is changed by this call, so callers should
     * not rely on it afterwards.
     */
    private static String getRemainTimeToStr(Calendar now, int fY, int fM, int fD, int fH, int fMI, int fS)
    {
        // The start time must be read before set() overwrites the fields of the same Calendar
        // object.
        long fromTime = now.getTimeInMillis();
        // set() does not clear the millisecond field, so both times share the same millisecond
        // part and the difference is a whole number of seconds.
        now.set(fY, fM-1, fD, fH, fMI, fS);
        long toTime = now.getTimeInMillis();
        // A deadline earlier than now gives null. An exactly equal deadline gives 0 seconds and so
        // an empty string.
        if( toTime < fromTime )
        {
            return null;
        }
        else
        {
            //nullは起こらないはず
            return getRemainTimeToStr((toTime-fromTime)/1000);
        }
    }

    /**
     * Packs the current local date as year*10000 + month*100 + day. For example, year Y, month
     * index 2 (March) and day 7 give Y*10000 + 307. The values grow with the date, so callers can
     * compare them as numbers to tell whether the day has changed.
     */
    public static int getDaylyValue()
    {
        Calendar now = Calendar.getInstance();
        int ret = (now.get(Calendar.YEAR) * 10000);
        // One is added because MONTH is zero-based; without it, January would give 00 and December
        // 11.
        ret += ((now.get(Calendar.MONTH)+1) * 100);
        ret += now.get(Calendar.DATE);
        return ret;
    }
}
