package jp.co.lanrotra.gamedungeonquest6.signal;

import java.util.ArrayList;
import java.util.List;

/**
 * Fixed table of quest definitions. Each constant's fields are set once in the constructor and
 * never change.
 */
public enum SignalQuest {

    ;

    public static final int MAXRANK = 16;

    private final int    ID;// ID
    private final int    NO;// No
    private final SignalMaterial MAP;//	所属マップ
    private final String BG;// QuestBG名
    private final String BGMQ;// クエストBGM名
    private final String BGMB;// バトルBGM名
    private final String NAME;// クエスト名
    private final String DESCRIPTION;// クエスト説明
    private final int    AP;// 必要スタミナ
    private final int    NUM;// 戦闘回数
    private final int    TURN;//	戦闘ターン数
    private final int    N1;
    private final int    N2;
    private final int    N3;
    private final int    COIN;//	獲得コイン
    private final int    MEDAL;
    private final int    SKILL;
    private final int    ENEMYS;//	ENEMYS
    private final int    BOSS;//	BOSS
    private final int    DROP;//	DROP
    private final int    BIGBOSS_SKILL;

    SignalQuest(final int id, final int no, final int map, final String bg, final String bgmQ, final String bgmB, final String name, final String description, final int ap, final int num, final int turn,
            final int n1,
            final int n2,
            final int n3,
            final int coin, final int medal, final int skill, final int enemys, final int boss, final int drop,
            final int bigboss_skill) {
        this.ID = id;
        this.NO = no;
        // The map is resolved once, by ID, at construction, and may be null. findByMap skips
        // quests whose map is null.
        this.MAP = SignalMaterial.findByID(map);
        this.BG = bg;
        this.BGMQ = bgmQ;
        this.BGMB = bgmB;
        this.NAME = name;
        this.DESCRIPTION = description;
        this.AP = ap;
        this.NUM = num;
        this.TURN = turn;
        this.N1 = n1;
        this.N2 = n2;
        this.N3 = n3;
        this.COIN = coin;
        this.MEDAL = medal;
        this.SKILL = skill;
        this.ENEMYS = enemys;
        this.BOSS = boss;
        this.DROP = drop;
        this.BIGBOSS_SKILL = bigboss_skill;
    }

    /**
     * Linear scan in declaration order. If two constants share an ID the first one wins, and null
     * is returned when none matches, so callers must check.
     */
    public static SignalQuest findByID(final int id) {
        for (final SignalQuest theEnum : SignalQuest.values()) {
            if (theEnum.ID == id) {
                return theEnum;
            }
        }
        return null;
    }

    /**
     * Returns a new list in declaration order, or an empty list when nothing matches. It never
     * returns null.
     */
    public static List<SignalQuest> findByMap(final SignalMaterial map) {
        final List<SignalQuest> list = new ArrayList<SignalQuest>();
        for (final SignalQuest quest : SignalQuest.values()) {
            // Maps are matched by Id() rather than identity. The argument must be non-null
            // whenever some quest has a map, since map.Id() is then called on it.
            if ((quest.MAP != null) && (quest.MAP.Id() == map.Id())) {
                list.add(quest);
            }
        }
        return list;
    }

    public static List<SignalQuest> findByEvent() {
        final List<SignalQuest> list = new ArrayList<SignalQuest>();
        for (final SignalQuest quest : SignalQuest.values()) {
            // Both bounds are exclusive, so event quests are IDs 50001 to 59999. IDs 50000 and
            // 60000 themselves are not events.
            if ((quest.Id() > 50000) && (quest.Id() < 60000)) {
                list.add(quest);
            }
        }
        return list;
    }

    public int Id() {// ID
        return this.ID;
    }

    public int No() {
        return this.NO;
    }

    public SignalMaterial Map() {
        return this.MAP;
    }

    public String Bg() {
        return this.BG;
    }

    public String BgmQ() {
        return this.BGMQ;
    }

    public String BgmB() {
        return this.BGMB;
    }

    public String Name() {
        return this.NAME;
    }

    public String Description() {
        return this.DESCRIPTION;
    }

    public int Ap() {
        return this.AP;
    }

    public int Num() {
        return this.NUM;
    }

    public int Turn() {
        return this.TURN;
    }

    public int N1() {
        return this.N1;
    }

    public int N2() {
        return this.N2;
    }

    public int N3() {
        return this.N3;
    }

    public int Coin() {
        return this.COIN;
    }

    public int Medal() {
        return this.MEDAL;
    }

    public int Skill() {
        return this.SKILL;
    }

    public int Enemys() {
        return this.ENEMYS;
    }

    public int Boss() {
        return this.BOSS;
    }

    public int Drop() {
        return this.DROP;
    }

    public int BigbossSkill() {
        return this.BIGBOSS_SKILL;
    }
}
