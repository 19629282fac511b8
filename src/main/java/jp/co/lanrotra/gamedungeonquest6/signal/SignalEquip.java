/*
 * Holds a fixed table of equipment entries, each carrying an id, image file, display name,
 * description text, a numeric value, two effect codes, a group number from 1 to 4 and the id of
 * the entry it derives from. Lookups scan values() in declaration order: findByID resolves a
 * single id, which is also how a Src value is followed to its parent, and findByCharas collects
 * one group. The scalar fields are final, but Eff() hands out the stored array itself.
 */
package jp.co.lanrotra.gamedungeonquest6.signal;

import java.util.ArrayList;
import java.util.List;

public enum SignalEquip {

    // id, model, name, description, value, eff0, eff1, chara, src
    E1001(1001, "m_shield_002g.png",    "ファイター",
            "ぶきATK+50%",
            1.5f, 1, 2, 1, 0),
    /**
     * Src 1001 points back to E1001. In each group only the x001 entry has Src 0, and every other
     * Src names an entry of the same group, so following Src from any entry ends at that group's
     * root.
     */
    E1002(1002, "m_shield_002g.png",    "グラディエイター",
            "SPEED+25%",
            1.25f, 1, 2, 1, 1001),
    E1003(1003, "m_shield_002g.png",    "ウォーリア",
            "どくむこうか",
            0, 11, 3, 1, 1001),
    E1004(1004, "m_shield_002g.png",    "バンディッド",
            "HPすくないほどATKUP",
            1.25f, 11, 12, 1 , 1001),

    E1005(1005, "m_shield_002g.png",    "ソードマスター",
            "れんぞくこうどう/20%",
            0.2f ,1, 12, 1, 1002),
    E1006(1006, "m_shield_002g.png",    "シルバーナイト",
            "まひむこうか",
            0, 5, 13, 1, 1003),
    E1007(1007, "m_shield_002g.png",    "バーサーカー",
            "HPおおいほどATKUP",
            1, 11, 12, 1, 1004),
    /**
     * Example chain: E1008 has Src 1006, E1006 has Src 1003, E1003 has Src 1001, and E1001 has Src
     * 0, where the walk stops.
     */
    E1008(1008, "m_shield_002g.png",    "ダークナイト",
            "まほうぼうぎょ+50%",
            1.5f ,2, 9, 1, 1006),

    // 2001
    E2001(2001, "m_helm_005.png",   "ウィザード",
            "チャージそくど+50%",
            1.5f, 4, 6, 2, 0),
    E2002(2002, "m_helm_005.png",   "ソーサラー",
            "チャージおそいほどATKUP",
            25f, 4, 6, 2, 2001),
    E2003(2003, "m_helm_005.png",   "ウォーロック",
            "ぜんたいか/25%",
            0.25f, 4, 7, 2, 2001),
    E2004(2004, "m_helm_005.png",   "エルフ",
            "まほうかいひ/50%",
            0.5f, 7, 8, 2, 2001),

    E2005(2005, "m_helm_005.png",   "アークメイジ",
            "れんぞくこうどう/20%",
            0.2f, 4, 10, 2, 2002),
    E2006(2006, "m_helm_005.png",   "ウィッチ",
            "じゃくてんへのダメージ+100%",
            2, 4, 12, 2, 2003),
    E2007(2007, "m_helm_005.png",   "ファルコン",
            "SPEED+25%",
            1.25f, 6, 9, 2, 2004),
    E2008(2008, "m_helm_005.png",   "サモナー",
            "スキルしようかいすう+1",
            1, 4, 13, 2, 2006),

    // 3001
    E3001(3001, "m_acce_013.png",   "シスター",
            "HPかいふくこうか+50%",
            1.5f, 5, 11, 3, 0),
    E3002(3002, "m_acce_013.png",   "セイント",
            "まひこうげき/4%",
            0.04f, 5, 13, 3, 3001),
    E3003(3003, "m_acce_013.png",   "モンク",
            "れんぞくこうどう/20%",
            0.2f, 11, 12, 3, 3001),
    E3004(3004, "m_acce_013.png",   "ケットシー",
            "まほうこうげき+50%",
            1.5f, 1, 4, 3, 3001),

    E3005(3005, "m_acce_013.png",   "ビショップ",
            "HPかいふくでそせい/25%",
            0.25f, 4, 5, 3, 3002),
    E3006(3006, "m_acce_013.png",   "クルセイダー",
            "HPかいふくでATKUPふよ",
            0.25f, 12, 13, 3, 3003),
    E3007(3007, "m_acce_013.png",   "フェアリー",
            "じゃくてんへのダメージ+100%",
            2, 4, 8, 3, 3004),
    E3008(3008, "m_acce_013.png",   "プリンセス",
            "HPかいふくでDEFUPふよ",
            0.25f, 11, 13, 3, 3006),

    // 4001
    E4001(4001, "m_gauntlet_002.png",   "シノビ",
            "こうげきかいひ/20%",
            0.2f, 2, 12, 4, 0),
    E4002(4002, "m_gauntlet_002.png",   "シーフ",
            "UPこうかをぬすむ/50%",
            0.5f, 1, 2, 4, 4001),
    E4003(4003, "m_gauntlet_002.png",   "アサシン",
            "クリティカル/25%",
            0.25f, 1, 8, 4, 4001),
    E4004(4004, "m_gauntlet_002.png",   "マーシャル",
            "じゃくてんへのダメージ+100%",
            2, 3, 11, 4, 4001),

    E4005(4005, "m_gauntlet_002.png",   "ローグ",
            "DOWNこうかなすりつけ/50%",
            0.5f, 1, 9, 4, 4002),
    E4006(4006, "m_gauntlet_002.png",   "カゲ",
            "まひこうげき/4%",
            0.04f, 1, 10, 4, 4003),
    E4007(4007, "m_gauntlet_002.png",   "エキスパート",
            "ぶきATK+50%",
            1.5f, 2, 3, 4, 4004),
    E4008(4008, "m_gauntlet_002.png",   "クノイチ",
            "まほうぼうぎょ+50%",
            1.5f, 1, 6, 4, 4006),

    ;

    private final int ID;
    private final String MODEL;
    private final String NAME;
    private final String DESCRIPTION;
    /**
     * Numeric strength that matches the description text, e.g. "+50%" is stored as 1.5f and "/20%"
     * as 0.2f; how it is applied is left to the caller.
     */
    private final float VALUE;
    /**
     * Sized 4, but the constructor fills only indexes 0 and 1, so indexes 2 and 3 stay 0. Every
     * effect code in the table lies in 1..13, the id range of SignalEquipEffect.
     */
    private final int[] EFF = new int[4];
    private final int CHARA;
    /**
     * 0 marks a group root; otherwise this is the id of another SignalEquip constant.
     */
    private final int SRC;

    SignalEquip(int id, String model, String name, String description, float value, int eff0, int eff1, int chara, int src) {
        this.ID             = id;
        this.MODEL          = model;
        this.NAME           = name;
        this.DESCRIPTION    = description;
        this.VALUE          = value;
        this.EFF[0]         = eff0;
        this.EFF[1]         = eff1;
        this.CHARA          = chara;
        this.SRC            = src;
    }

    /**
     * Linear scan over all constants that returns the first with a matching id, or null when none
     * matches, including for id 0 (a root's Src).
     */
    public static SignalEquip findByID(int id) {
        for (SignalEquip e : values()) {
            if (e.ID == id) {
                return e;
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call, in declaration order; an unknown group such as 5 yields an
     * empty list rather than null.
     */
    public static List<SignalEquip> findByCharas(int chara) {
        List<SignalEquip> result = new ArrayList<SignalEquip>();
        for (SignalEquip e : values()) {
            if (e.CHARA == chara) {
                result.add(e);
            }
        }
        return result;
    }

    /**
     * Compares by id only; a null argument gives false instead of throwing.
     */
    public boolean isEqual(SignalEquip other) {
        return other == null ? false : this.Id() == other.Id();
    }

    public int Id() {
        return ID;
    }

    public String Model() {
        return MODEL;
    }

    public String Name() {
        return NAME;
    }

    public String Description() {
        return DESCRIPTION;
    }

    public float Value() {
        return VALUE;
    }

    /**
     * Returns the internal array, not a copy, so writes through it change the constant for all
     * later callers.
     */
    public int[] Eff() {
        return EFF;
    }

    public int Chara() {
        return CHARA;
    }

    public int Src() {
        return SRC;
    }


}
