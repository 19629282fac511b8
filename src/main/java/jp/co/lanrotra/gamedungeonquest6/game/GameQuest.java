package jp.co.lanrotra.gamedungeonquest6.game;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataMaterial;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEnemy;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEnemyGroup;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEnemySkill;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalQuest;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;

/**
 * ゲームクエスト
 */
public class GameQuest {
	
	/** データ */
	private SignalQuest signal = null;
	private boolean latest = false;
	/**
	 * 0 means no big boss; a value of 2 or more switches the boss BGM and the boss group.
	 */
	private int bigBoss = 0;
	private QuestInfo info = null;
	private int type = 0;
	
	/** クエストインフォ */
	public class QuestInfo {
		public int 				Id;
		public String 			BackgroundImage;	//!< 背景
		public String 			BgmQuest;			//!< 音
		public String			BgmBoss;			//!< 音

		public String 			Name;				//!< クエスト名
		public String 			Description;		//!< 詳細
		public int				Ap;					//!< コスト
		public int 				EnemyNum;			//!< 雑魚数
		public int 				EnemyTurn;			//!< 雑魚ターン
		public int				NextQuest1;			//!< 次のクエスト1
		public int				NextQuest2;			//!< 次のクエスト2
		public int				NextQuest3;			//!< 次のクエスト3
		
		public int 				Coin;				//!< コイン
		public int 				Medal;  			//!< メダル
		public int				Chip;				//!< チップ
		public int				Piece;				//!< かけら
		public int				Skill;				//!< スキル
		
		public List<EnemyInfo>   	Enemys;			//!< 敵雑魚
		public List<EnemyInfo>		Boss;			//!< 敵ボス
		
		public int				Drop;				//!< 特殊ドロップ
		
		public GameDataMaterial ExDrop;
		
		
		/**
		 * 基本生成
		 */
		public void create(int id, String bg, String bgm_q, String bgm_b){
			Id = id;
			BackgroundImage = bg;
			BgmQuest        = bgm_q;
			// Reads the outer bigBoss, so it must be set before the info is generated.
			BgmBoss         = (bigBoss >= 2) ? "q__boss_bgm_31.mid" : bgm_b;
		}
		public void create(String name, String description, int ap, int enemy_num, int enemy_turn, int next_quest1, int next_quest2, int next_quest3){
			Name        = name;
			Description = description;
			Ap          = ap;
			EnemyNum    = enemy_num;
			EnemyTurn   = enemy_turn;
			NextQuest1  = next_quest1;
			NextQuest2  = next_quest2;
			NextQuest3  = next_quest3;
		}
		public void create(int coin, int medal, int chip, int piece, int skill){
			Coin   = coin;
			Medal  = medal;
			Chip   = chip;
			Piece  = piece;
			Skill  = skill;
		}
		public void create(List<EnemyInfo> enemys, List<EnemyInfo> boss, int drop){
			Enemys = enemys;
			Boss   = boss;
			Drop   = drop;
		}
		public void create(GameDataMaterial exdrop){
			ExDrop  = exdrop;
		}
	}

	/** エネミーインフォ */
	public class EnemyInfo {
		public SignalEnemy 		Signal;	//!< エネミー
		public SignalEnemySkill	Skill;	//!< スキル
		public int 				Level;	//!< レベル
		public int				Rank;	//!< ランク

		/**
		 * コンストラクタ
		 */
		public EnemyInfo(SignalEnemy e, SignalEnemySkill s, int level, int rank){
			Signal = e;
			Skill  = s;
			Level  = level;
			// Rank is capped at 16 with no lower bound.
			Rank   = Math.min(rank, 16);
		}
	}

	/**
	 * コンストラクタ
	 * @param quest クエスト
	 * @param latest_map フラグ
	 * @param big_boss 大ボス
	 */
	public GameQuest(SignalQuest quest, boolean latest_map, int big_boss){
		// No bonuses, no special drop, and quest type 0.
		this(quest, latest_map, big_boss, 0, 0, 0, 0, null, 0);
	}

	/**
	 * コンストラクタ
	 * @param quest クエスト
	 * @param latest_map フラグ
	 * @param big_boss 大ボス
	 * @param level_bonus レベルボーナス
	 * @param rank_bonus ランクボーナス
	 * @param coin_bonus コインボーナス
	 * @param medal_bonus メダルボーナス
	 * @param ex_drop 特殊ドロップ
	 * @param type クエスト種別
	 */
	public GameQuest(
			SignalQuest   quest, 
			boolean       latest_map, 
			int           big_boss,
			int           level_bonus, 
			int           rank_bonus,
			int           coin_bonus,
			int           medal_bonus,
			GameDataMaterial ex_drop,
			int           type
	){
		signal = quest;
		latest = latest_map;
		bigBoss = big_boss;
		// signal and bigBoss must already be set here, because generation reads both. type is not
		// read during generation.
		info = generateQuestInfo(level_bonus, rank_bonus, coin_bonus, medal_bonus, ex_drop);
		this.type = type;
	}

	// **************************************************************
	//  公開
	//
	/**
	 * シグナル取得
	 * @return SignalQuest
	 */
	public SignalQuest getSignal(){return signal;}

	/**
	 * 最新フラグ取得
	 * @return True フラグあり\n
	 *         False フラグなし
	 */
	public boolean getLatest(){return latest;}

	/**
	 * 大ボス種別取得
	 * @return 種別 0 = なし
	 */
	public int getBigBoss(){return bigBoss;}
	
	/**
	 * クエストインフォ取得
	 * @return QuestInfo
	 */
	public QuestInfo getInfo(){return info;}

	/**
	 * クエスト種別取得
	 * @return 種別
	 */
	public int getType(){return type;}

	/**
	 * ラテントボス種別取得
	 * @return 種別 true  = ラテントボスあり
	 *            false = ラテントボスなし
	 */
	public boolean isBigBossLatent(){
		// Also false when the boss group was not found, because Boss is then null.
		if(latest)return false;
		if(type != 0)return false;
		return getInfo().Boss != null;
	}

	// **************************************************************
	//  非公開
	//
	/**
	 * クエストインフォ生成
	 * @param  level_bonus レベルボーナス
	 * @param  rank_bonus	 ランクボーナス
	 * @return QuestInfo
	 */
	private QuestInfo generateQuestInfo(int level_bonus, int rank_bonus, int coin_bonus, int medal_bonus, GameDataMaterial ex_drop){
		QuestInfo qi = new QuestInfo();

		// A null quest yields a QuestInfo with every field null or 0.
		if(signal != null){
			qi.create(
				signal.Id(),
				signal.Bg(), 
				signal.BgmQ(), 
				signal.BgmB()
			);
			qi.create(
				signal.Name(), 
				signal.Description(), 
				signal.Ap(), 
				signal.Num(), 
				signal.Turn(),
				signal.N1(),
				signal.N2(),
				signal.N3()
			);
			qi.create(
				signal.Coin() + coin_bonus, 
				signal.Medal() + medal_bonus, 
				generateDropChip(signal), 
				generateDropPiece(signal), 
				signal.Skill()
			);
			// With bigBoss 2 or more, the boss group id is offset by 50000, so 120 becomes 50120.
			// If that group does not exist, Boss is null.
			qi.create(
				generateEnemyInfos(signal.Enemys(), signal.Skill(), level_bonus, rank_bonus),
				generateEnemyInfos(bigBoss < 2    ? signal.Boss() : 
					                  (signal.Boss() + 50000), 
					signal.Skill(), level_bonus, rank_bonus
				),
				signal.Drop()
			);
			qi.create(ex_drop);
		}
		return qi;
	}

	/**
	 * チップ生成
	 * ビックボスありの時\n
	 * 通常はチップ\n
	 * ビックボススキルがある場合はかけらとしてドロップ\n
	 */
	private int generateDropChip(SignalQuest s){
		// Chip and piece are exclusive: with a big boss, chips drop when BigbossSkill is 0 or less
		// and pieces otherwise. Both are 0 without a big boss.
		if(bigBoss <= 0)return 0;

		if(s.BigbossSkill() <= 0)
			return GameUtil.chipAndPiece(s);

		return 0;
	}

	/**
	 * ピース生成
	 */
	private int generateDropPiece(SignalQuest s){
		if(bigBoss <= 0)return 0;

		if(s.BigbossSkill() > 0)
			return GameUtil.chipAndPiece(s);

		return 0;
	}

	/**
	 * エネミーインフォ生成
	 * @param group_id グループ
	 * @param base_skill ベーススキル
	 * @param  level_bonus レベルボーナス
	 * @param  rank_bonus	 ランクボーナス
	 * @return EnemyInfo
	 */
	private List<EnemyInfo> generateEnemyInfos(int group_id, int base_skill, int level_bonus, int rank_bonus){
		SignalEnemyGroup seg = SignalEnemyGroup.findByID(group_id);
		if(seg == null)return null;

		List<EnemyInfo> ei = new ArrayList<EnemyInfo>();
		// Group is a flat list of (enemy id, level) pairs, so an odd length would read past the
		// end. Pairs with id 0 or less are skipped, but the skill slot still follows the pair
		// position; the pair at i = 4 uses slot 3. Rank is the quest skill plus the rank bonus.
		for(int i = 0; i < seg.Group().length; i=i+2){
			if(seg.Group()[i] > 0)
				ei.add(new EnemyInfo(
					SignalEnemy.findByID(seg.Group()[i]),
					SignalEnemySkill.findByID(seg.Id(), i / 2 + 1),
					seg.Group()[i + 1] + level_bonus,
					base_skill + rank_bonus
				));
		}
		return ei;
	}

}
