/*
 * Keeps the player's persisted state (characters, equipment, skills and material counts) behind
 * one object that reads and writes through GameDatabase and caches each list in memory. Each
 * setter saves to the database and then nulls the matching cached list, and each getter reloads a
 * list only when its field is null, so the next read after a write rebuilds it. Accessories and
 * materials come from the same material table and are split by the signal's kind. AP is a
 * regenerating stat: the constructor seeds it from the stored ST_AP material, and repeated
 * updateAp calls add one point per elapsed time unit, measured against a timestamp kept in
 * PhoneData.
 */
package jp.co.lanrotra.gamedungeonquest6.game;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataChara;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataEquip;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataMaterial;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.data.GameDatabase;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableStatus;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCounter;

public class GameStatus
{
    private AppSystem mySystem = null;
    private Context   myContext = null;

    private int nVersion = 0;

    /**
     * Cached lists; null means not yet loaded or invalidated by a write, and the matching getter
     * reloads on its next call.
     */
    private List<GameDataChara>     mCharas = null;
    private List<GameDataEquip>     mEquips = null;
    private List<GameDataSkill>     mSkills = null;
    private List<GameDataMaterial>  mAcces = null;
    private List<GameDataMaterial>  mMaterials = null;

    /**
     * apmax caps ap, ap mirrors the ST_AP material count, and apForcingUpdate lets the next
     * updateAp skip the apCounter check once.
     */
    private int         apmax = 0;
    private int         ap = 0;
    private boolean     apForcingUpdate = false;
    private MyCounter   apCounter = null;
    /**
     * Milliseconds per recovered AP point; initAp sets it to 180000, which is three minutes.
     */
    private long        apUnit = 0l;

    public GameStatus (AppSystem sys, Context context)
    {
        mySystem = sys;
        myContext = context;

        // Must come after mySystem and myContext are assigned, because it reads materials from the
        // database.
        initAp ();
    }

    public void setupVersion (int value)
    {
        nVersion = value;
    }

    public int getVersion ()
    {
        return nVersion;
    }

    public void setMaterial (SignalMaterial signal, int value)
    {
        // Reuses the stored row if one exists; otherwise a new row keyed by the signal id is
        // created, so the first write for a signal inserts it.
        GameDataMaterial data = GameDatabase.loadGameDataMaterial (signal.Id (), mySystem, myContext);
        if (data == null)
        {
            data = new GameDataMaterial ();
            data.setSignalId (signal.Id ());
        }

        // Counts are capped at 999999999, and no lower bound is applied.
        value = Math.min (999999999, value);
        data.setCt (value);
        GameDatabase.saveGameDataMaterial (data, mySystem, myContext);
        // The material table backs both the accessory and material lists, so both caches are
        // invalidated.
        mAcces = null;
        mMaterials = null;
    }

    public int getMaterial (SignalMaterial signal)
    {
        GameDataMaterial data = getMaterialRaw (signal);
        // A signal with no stored row counts as zero.
        if (data == null) return 0;
        return data.getCt ();
    }

    public GameDataMaterial getMaterialRaw (SignalMaterial signal)
    {
        return GameDatabase.loadGameDataMaterial (signal.Id (), mySystem, myContext);
    }

    public void addMaterial (SignalMaterial signal, int value)
    {
        // Read-modify-write through setMaterial, so the sum gets the same cap; a negative value
        // subtracts.
        int current = getMaterial (signal);
        setMaterial (signal, current + value);
    }

    public void setChara (GameDataChara data)
    {
        GameDatabase.saveGameDataChara (data, mySystem, myContext);
        mCharas = null;
    }

    public void setEquip (GameDataEquip data)
    {
        GameDatabase.saveGameDataEquip (data, mySystem, myContext);
        mEquips = null;
    }

    public void setSkill (GameDataSkill data)
    {
        GameDatabase.saveGameDataSkill (data, mySystem, myContext);
        mSkills = null;
    }

    public void setAcce (GameDataMaterial data)
    {
        GameDatabase.saveGameDataMaterial (data, mySystem, myContext);
        mAcces = null;
    }

    public void setMaterial (GameDataMaterial data)
    {
        GameDatabase.saveGameDataMaterial (data, mySystem, myContext);
        mMaterials = null;
    }

    /**
     * Returns the cached list instance; an element changed in place is stored only once it is
     * passed to setChara.
     */
    public List<GameDataChara> getCharas ()
    {
        if (mCharas == null) loadCharas ();

        return mCharas;
    }

    public List<GameDataEquip> getEquips ()
    {
        if (mEquips == null) loadEquips ();

        return mEquips;
    }

    public List<GameDataSkill> getSkills ()
    {
        if (mSkills == null) loadSkills ();

        return mSkills;
    }

    public List<GameDataMaterial> getAcces ()
    {
        if (mAcces == null) loadAcces ();

        return mAcces;
    }

    public List<GameDataMaterial> getMaterials ()
    {
        if (mMaterials == null) loadMaterials ();

        return mMaterials;
    }

    private void loadCharas ()
    {
        mCharas = GameDatabase.loadGameDataCharas (mySystem, myContext);
        // A null result becomes an empty list, so these getters never return null.
        if (mCharas == null) mCharas = new ArrayList<GameDataChara> ();
    }

    private void loadEquips ()
    {
        mEquips = GameDatabase.loadGameDataEquips (mySystem, myContext);
        if (mEquips == null) mEquips = new ArrayList<GameDataEquip> ();
    }

    private void loadSkills ()
    {
        mSkills = GameDatabase.loadGameDataSkills (mySystem, myContext);
        if (mSkills == null) mSkills = new ArrayList<GameDataSkill> ();
    }

    private void loadAcces ()
    {
        // Rows whose signal is null or is not an accessory are skipped; loadMaterials applies the
        // same filter with isMaterial.
        mAcces = new ArrayList<GameDataMaterial> ();

        List<GameDataMaterial> datas = null;
        datas = GameDatabase.loadGameDataMaterials (mySystem, myContext);
        if (datas != null)
        {
            for (GameDataMaterial data : datas)
            {
                if (data.getSignal () == null) continue;
                if (! data.getSignal ().isAcce ()) continue;

                mAcces.add (data);
            }
        }
    }

    private void loadMaterials ()
    {
        mMaterials = new ArrayList<GameDataMaterial> ();

        List<GameDataMaterial> datas = null;
        datas = GameDatabase.loadGameDataMaterials (mySystem, myContext);
        if (datas != null)
        {
            for (GameDataMaterial data : datas)
            {
                if (data.getSignal () == null) continue;
                if (! data.getSignal ().isMaterial ()) continue;

                mMaterials.add (data);
            }
        }
    }

    /**
     * Linear search of the cached skills for the first one with this signal id; returns null when
     * none is held.
     */
    public GameDataSkill getHoldSkill (int id)
    {
        GameDataSkill ans = null;

        List<GameDataSkill> datas = getSkills ();
        for (GameDataSkill data : datas)
        {
            if (data.getSignalId () != id) continue;

            ans = data;
            break;
        }

        return ans;
    }

    /**
     * The argument is added to the current level rather than assigned, so level 5 plus 3 becomes
     * 8, and the result is then saved.
     */
    public void execLevelup (GameDataChara data, int level)
    {
        level = data.getLv () + level;
        data.setLv (level);

        setChara (data);
    }

    /**
     * Builds a new list of the equipment in the given set, sorted ascending by equip number; the
     * skill and accessory versions below do the same over their own lists.
     */
    public List<GameDataEquip> getEquipsSet (int setNo)
    {
        List<GameDataEquip> ans = new ArrayList<GameDataEquip> ();

        List<GameDataEquip> all = getEquips ();
        for (GameDataEquip equip : all)
        {
            if (! equip.isEquip (setNo)) continue;

            ans.add (equip);
        }

        // 装備番号順に並べ替え
        Collections.sort
        (
            ans,
            new Comparator<GameDataEquip>() {
                @Override
                public int compare(GameDataEquip a, GameDataEquip b) {
                    return a.getEquipNo () - b.getEquipNo ();
                }
            }
        );

        return ans;
    }

    public List<GameDataSkill> getSkillsSet (int setNo)
    {
        List<GameDataSkill> ans = new ArrayList<GameDataSkill> ();

        List<GameDataSkill> all = getSkills ();
        for (GameDataSkill skill : all)
        {
            if (! skill.isEquip (setNo)) continue;

            ans.add (skill);
        }

        // 装備番号順に並べ替え
        Collections.sort
        (
            ans,
            new Comparator<GameDataSkill>() {
                @Override
                public int compare(GameDataSkill a, GameDataSkill b) {
                    return a.getEquipNo () - b.getEquipNo ();
                }
            }
        );

        return ans;
    }

    public List<GameDataMaterial> getAccesSet (int setNo)
    {
        List<GameDataMaterial> ans = new ArrayList<GameDataMaterial> ();

        List<GameDataMaterial> all = getAcces ();
        for (GameDataMaterial acce : all)
        {
            if (! acce.isEquip (setNo)) continue;

            ans.add (acce);
        }

        // 装備番号順に並べ替え
        Collections.sort
        (
            ans,
            new Comparator<GameDataMaterial>() {
                @Override
                public int compare(GameDataMaterial a, GameDataMaterial b) {
                    return a.getEquipNo () - b.getEquipNo ();
                }
            }
        );

        return ans;
    }

    /**
     * Returns the first skill in the set whose equip number matches, or null if that slot is
     * empty.
     */
    public GameDataSkill getSkillSet (int setNo, int equipNo)
    {
        GameDataSkill ans = null;

        List<GameDataSkill> all = getSkillsSet (setNo);
        for (GameDataSkill skill : all)
        {
            if (equipNo != skill.getEquipNo ()) continue;

            ans = skill;
            break;
        }

        return ans;
    }

    private void initAp ()
    {
        // apmax計算
        apmax = generateApMax ();

        // AP回復
        ap = Math.min(apmax, getMaterial (SignalMaterial.ST_AP));
        // Makes the first updateAp call run its time check at once instead of waiting for
        // apCounter.
        apForcingUpdate = true;

        // 利用オブジェクト生成
        apCounter = new MyCounter (450);
        apUnit = 180000L;
    }

    public int generateApMax ()
    {
        // 50 plus 10 for each ST_MAP count above one, limited to 11 steps: ST_MAP 0 or 1 gives 50,
        // 4 gives 80, and 12 or more gives 160.
        return (50 + 10 * Math.min(11, Math.max(0, getMaterial (SignalMaterial.ST_MAP) - 1)));
    }

    public void setApMax (int value)
    {
        apmax = value;
    }

    public int getApMax ()
    {
        return apmax;
    }

    public int getAp ()
    {
        return ap;
    }

    public void setAp (int value, long time, DrawableStatus status, AppSystem sys, Context context)
    {
        // Only the upper bound is enforced; a value above apmax is clamped down to it.
        ap = Math.min(apmax, value);

        // 所持素材に反映
        setMaterial (SignalMaterial.ST_AP, ap);
        // 更新日時を保存
        if (time > 0)
        {
            time = (time <= 0) ? new Date ().getTime () : time;
            PhoneData.saveLongValue (PhoneData.VALUE.AP_UPDATED_AT, time, context);
        }
        // ステータス変更
        if (status != null)
        {
            // Skipped when status is null, so AP can still be persisted without a display to
            // refresh.
            status.setAP (ap, apmax, sys);
        }
    }

    public void updateAp (DrawableStatus status, AppSystem sys, Context context)
    {
        // 更新チェックタイミング
        if (apForcingUpdate)
        {
            // A forced update runs once without advancing apCounter; otherwise the check goes on
            // only when apCounter reports enable.
            apForcingUpdate = false;
        }
        else
        {
            apCounter.update ();
            if (! apCounter.enable ()) return;
        }

        long nowTime = new Date ().getTime ();
        long saveTime = PhoneData.loadLongValue (PhoneData.VALUE.AP_UPDATED_AT, context);

        // 異常時処理
        if (nowTime < 1483196400000L) return;
        // A clock below the fixed threshold, or earlier than the saved time, ends the update with
        // nothing changed.
        if (nowTime < saveTime) return;

        // 初回の場合
        if (saveTime <= 0)
        {
            // With no saved time, now is recorded as the baseline and no AP is recovered this
            // round.
            PhoneData.saveLongValue (PhoneData.VALUE.AP_UPDATED_AT, nowTime, context);
            return;
        }

        // ユニット計算
        long difTime = nowTime - saveTime;
        long unit = difTime / apUnit;
        long mod = difTime % apUnit;
        // Only whole units count, and the saved time becomes nowTime minus mod so the leftover
        // carries over; for example, 400000 ms elapsed gives 2 AP, a remainder of 40000 ms, and a
        // saved time moved forward by 360000 ms.
        if (unit < 1) return;

        // AP回復
        setAp (ap + (int)unit, nowTime - mod, status, sys, context);
    }
}
