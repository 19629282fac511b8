/*
 * Defines the fixed table of skills as enum constants, each built from one long positional
 * argument list whose order is set by the constructor at the end of the enum. The constructor
 * copies the scalar values into public final fields and resolves three effect IDs through
 * SignalSkillEffect.findByID. It then turns six-slot parallel arrays (target counts, multipliers,
 * character actions, effect models, sounds) into six GameSkillAction objects kept in ACTIONS.
 * While filling those slots it derives ACTIONNUM, the count of positive multipliers, and
 * MAXTARGETNUM, the largest whole target count. All of this runs once, while the enum class is
 * initialized, so an exception in any row stops the whole enum from loading, not just that skill.
 */
package jp.co.lanrotra.gamedungeonquest6.signal;

import jp.co.lanrotra.gamedungeonquest6.game.GameSkillAction;

/**
 * Each constant's ID repeats the digits after S in its name. In the rows here the second digit of
 * ID equals the chara argument, and the third and fourth digits equal rank, so S11101 has chara 1
 * and rank 10. A new constant needs all thirty constructor arguments in order. Many neighbouring
 * parameters share the type int or float, so a shifted value usually still compiles; counting
 * positions against the constructor is the only check.
 */
public enum SignalSkillE {
	/**
	 * Simplest row: all four material values are 0, shop is 0, rank and rmin are 1, and there is
	 * one action with target count 1 and multiplier 1, so ACTIONNUM and MAXTARGETNUM both come out
	 * as 1. effectId is 0, while effectId2 and effectId3 are both 54001.
	 */
	S11011(11011, "m_we_sword002.png", "バトルソード", "バトルソード", 0, 0, 0, 0,
			"D100 S100", 1,
			0, 1, 1, 0, 0b1000000000, 0, 0, 0, 0, 0, 54001, 54001, 1.0f, 0.15f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CUT, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CUT, null, null, null, null, null }),
	/**
	 * First rank 1 row with a material pair (40104, 1) and shop 30101. Its single slot pairs ATS
	 * with PIK for both effect and sound. D100 matches 1 target × multiplier 1, and S100 matches
	 * sp 1.0.
	 */
	S11012(11012, "m_we_spear007.png", "スピアー", "スピアー", 40104, 1, 0, 0,
			"D100 S100", 1,
			30101, 1, 1, 0, 0b100000000, 0, 0, 0, 0, 0, 54002, 54002, 1.0f, 0.15f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),
	/**
	 * Same figures as S11011 apart from materials 40101 and 3, shop 30101, a type with only the
	 * 0b10000000 bit, BLW effect and sound, and effectId2 and effectId3 both 54003.
	 */
	S11013(11013, "m_we_axe017.png", "ビッグハンマー", "ビッグハンマー", 40101, 3, 0, 0,
			"D100 S100", 1,
			30101, 1, 1, 0, 0b10000000, 0, 0, 0, 0, 0, 54003, 54003, 1.0f, 0.15f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.BLW, null, null, null, null, null }),

	/**
	 * Rank 1 row for chara 2. Like S11011 it has no materials and shop 0. Its type is 0b1000000
	 * and it uses FIRE for effect and sound; every other number matches S11011.
	 */
	S12011(12011, "m_we_staff002b.png", "マジカルロッド", "マジカルロッド", 0, 0, 0, 0,
			"D100 S100", 2,
			0, 1, 1, 0, 0b1000000, 0, 0, 0, 0, 0, 54004, 54004, 1.0f, 0.15f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.FIRE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.FIRE, null, null, null, null, null }),
	/**
	 * Type 0b1001000 sets two bits. sp 1.25 gives S125, and multiplier 0.75 gives D75 and spp 0.15
	 * × 0.75 = 0.1125. effectId2 50203 and effectId3 54007 differ here, unlike the rows above.
	 */
	S12012(12012, "m_mat_028.png", "すいりゅうのウロコ", "すいりゅうのウロコ", 40102, 3, 0, 0,
			"D75 S125", 2,
			30101, 1, 1, 0, 0b1001000, 0, 0, 0, 0, 0, 50203, 54007, 1.25f, 0.1125f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 0.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.WATER, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.WATER, null, null, null, null, null }),

	/**
	 * Rank 1 row for chara 3, again without materials and with shop 0. It carries the same sp 1.25
	 * and multiplier 0.75 as S12012, so its description is also D75 S125.
	 */
	S13011(13011, "m_we_staff004.png", "ウッドスタッフ", "ウッドスタッフ", 0, 0, 0, 0,
			"D75 S125", 3,
			0, 1, 1, 0, 0b100000, 0, 0, 0, 0, 0, 54005, 54005, 1.25f, 0.1125f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 0.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.BLW, null, null, null, null, null }),
	/**
	 * Multiplier 1.25 gives D125 and spp 0.1875, while sp stays at 1.0 and gives S100. The two
	 * description figures move independently because they come from different arguments.
	 */
	S13012(13012, "m_we_axe021.png", "メイス", "メイス", 40105, 1, 0, 0,
			"D125 S100", 3,
			30101, 1, 1, 0, 0b10000000, 0, 0, 0, 0, 0, 54003, 54017, 1.0f, 0.1875f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.BLW, null, null, null, null, null }),

	/**
	 * Rank 1 row for chara 4 without materials. Its numbers match S13011 (sp 1.25, multiplier
	 * 0.75), but it pairs ATS with PIK, as the spear rows do.
	 */
	S14011(14011, "m_we_sword001.png", "ダガー", "ダガー", 0, 0, 0, 0,
			"D75 S125", 4,
			0, 1, 1, 0, 0b100000000, 0, 0, 0, 0, 0, 54002, 54002, 1.25f, 0.1125f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 0.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),
	/**
	 * First row with two actions. Multipliers {0.75, 0.75} give ACTIONNUM 2, matching spn 2, and
	 * D150 is 0.75 + 0.75 = 1.5. spp 0.1125 follows only the first multiplier (0.15 × 0.75), and
	 * sp 0.75 gives S75.
	 */
	S14012(14012, "m_gauntlet_001.png", "レザーフィスト", "レザーフィスト", 40103, 1, 0, 0,
			"D150 S75", 4,
			30101, 1, 1, 0, 0b10000000, 0, 0, 0, 0, 0, 54003, 54017, 0.75f, 0.1125f, 2,
			new float[] { 1, 1, 0, 0, 0, 0 }, new float[] { 0.75f, 0.75f, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, SignalCharaAction.AT2, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, SignalEffectModel.BLW, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.BLW, SignalAudioSound.BLW, null, null, null, null }),

	/**
	 * First rank 2 row. The shop value 30201 and rmin 1 repeat across the rank 2 block. The single
	 * action uses AT2 with SLICE for effect and sound; D125 comes from multiplier 1.25.
	 */
	S11021(11021, "m_we_sword003.png", "シャムシール", "シャムシール", 40101, 4, 0, 0,
			"D125 S100", 1,
			30201, 2, 1, 0, 0b1000000000, 0, 0, 0, 0, 0, 54001, 54017, 1.0f, 0.1875f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.SLICE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.SLICE, null, null, null, null, null }),
	/**
	 * Fills all four material positions, 40101/2 and 40202/2, where most earlier rows leave the
	 * last two at 0. D125 and spp 0.1875 both follow from multiplier 1.25.
	 */
	S11022(11022, "m_we_spear020c.png", "じゅうもんじやり", "じゅうもんじやり", 40101, 2, 40202, 2,
			"D125 S100", 1,
			30201, 2, 1, 0, 0b100000000, 0, 0, 0, 0, 0, 54002, 54017, 1.0f, 0.1875f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),

	/**
	 * Type 0b1010000000 sets two bits. Multiplier 1.75 gives D175 and spp 0.2625, and sp 0.75
	 * gives S75, so this row trades sp for per-hit multiplier.
	 */
	S11023(11023, "m_we_axe007.png", "フランシスカ", "フランシスカ", 40201, 2, 40205, 1,
			"D175 S75", 1,
			30201, 2, 1, 0, 0b1010000000, 0, 0, 0, 0, 0, 50202, 54017, 0.75f, 0.2625f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CUT, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CUT, null, null, null, null, null }),

	/**
	 * MANA effect and sound on one AT1 action. D100 S125 matches multiplier 1 and sp 1.25;
	 * effectId2 and effectId3 are both 54004.
	 */
	S12021(12021, "m_we_staff004c.png", "まどうしのつえ", "まどうしのつえ", 40201, 4, 0, 0,
			"D100 S125", 2,
			30201, 2, 1, 0, 0b1000000, 0, 0, 0, 0, 0, 54004, 54004, 1.25f, 0.15f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.MANA, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.MANA, null, null, null, null, null }),
	/**
	 * specialType is written as decimal 512, the same value as 0b1000000000 in S13062, and like
	 * every row with that value it pairs with effectId2 54011. Four targets at 0.5 each give D200
	 * and MAXTARGETNUM 4, and spp 0.075 is 0.15 × 0.5.
	 */
	S12022(12022, "m_inst_005.png", "まてき", "まてき", 40201, 2, 40204, 1,
			"D200 S125", 2,
			30201, 2, 1, 0, 0b1000001, 512, 0, 0, 0, 0, 54011, 54017, 1.25f, 0.075f, 1,
			new float[] { 4, 0, 0, 0, 0, 0 }, new float[] { 0.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATM, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.SONG, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.SONG, null, null, null, null, null }),

	/**
	 * Type 0b1100000 sets two bits. effectId2 50203 and effectId3 54018 differ. sp 1.5 gives S150
	 * while the multiplier stays 1 for D100.
	 */
	S13021(13021, "m_we_staff020e.png", "しゃくじょう", "しゃくじょう", 40202, 2, 40205, 1,
			"D100 S150", 3,
			30201, 2, 1, 0, 0b1100000, 0, 0, 0, 0, 0, 50203, 54018, 1.5f, 0.15f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.BLW, null, null, null, null, null }),
	/**
	 * Type 0b1 has only the lowest bit set. Multiplier 0.5 gives D50 and spp 0.075, while sp 1.75
	 * gives S175, the widest gap between the two figures in the rank 2 block.
	 */
	S13022(13022, "m_mat_035.png", "あくまのつの", "あくまのつの", 40203, 2, 40204, 1,
			"D50 S175", 3,
			30201, 2, 1, 0, 0b1, 0, 0, 0, 0, 0, 54010, 54010, 1.75f, 0.075f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 0.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),

	/**
	 * specialType 0x40 is the same value written as 0b1000000 in S14051. Both rows, like the
	 * others with that value, carry effectId2 54014.
	 */
	S14021(14021, "m_we_other_016.png", "くさりがま", "くさりがま", 40101, 2, 40203, 2,
			"D125 S100", 4,
			30201, 2, 1, 0, 0b1100000000, 0x40, 0, 0, 0, 0, 54014, 54017, 1.0f, 0.1875f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.SLICE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.SLICE, null, null, null, null, null }),
	/**
	 * Two AT1 actions with CROW effects but PIK sounds, so an effect slot and its sound slot need
	 * not share a name. D200 is 1 + 1 and sp 0.5 gives S50; ACTIONNUM is 2, matching spn 2.
	 */
	S14022(14022, "m_we_other017b.png", "ビーストクロウ", "ビーストクロウ", 40203, 2, 40206, 1,
			"D200 S50", 4,
			30201, 2, 1, 0, 0b1010000000, 0, 0, 0, 0, 0, 50202, 54017, 0.5f, 0.15f, 2,
			new float[] { 1, 1, 0, 0, 0, 0 }, new float[] { 1, 1, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, SignalCharaAction.AT1, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CROW, SignalEffectModel.CROW, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, SignalAudioSound.PIK, null, null, null, null }),

	/**
	 * First rank 3 row. Shop 30301 repeats through the rank 3 block; effectId2 50201 with
	 * effectId3 54016, and multiplier 1.25 with sp 1.25 give D125 S125.
	 */
	S11031(11031, "m_we_sword008.png", "ナイトソード", "ナイトソード", 40301, 2, 40302, 2,
			"D125 S125", 1,
			30301, 3, 1, 0, 0b1000100000, 0, 0, 0, 0, 0, 50201, 54016, 1.25f, 0.1875f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CUT, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CUT, null, null, null, null, null }),
	/**
	 * Same materials, description, shop, effects, sp and spp as S11031. Only the type bits
	 * (0b100100000) and the ATS/PIK action differ.
	 */
	S11032(11032, "m_we_spear003.png", "ナイトランス", "ナイトランス", 40301, 2, 40302, 2,
			"D125 S125", 1,
			30301, 3, 1, 0, 0b100100000, 0, 0, 0, 0, 0, 50201, 54016, 1.25f, 0.1875f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),

	/**
	 * Type 0b1000000010 sets two bits. Multiplier 1 and sp 1.5 give D100 S150; effectId2 50203
	 * with effectId3 54009.
	 */
	S11033(11033, "m_we_axe006d.png", "ゴールデンアクス", "ゴールデンアクス", 40301, 2, 40303, 1,
			"D100 S150", 1,
			30301, 3, 1, 0, 0b1000000010, 0, 0, 0, 0, 0, 50203, 54009, 1.5f, 0.15f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CUT, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CUT, null, null, null, null, null }),

	/**
	 * Two single-count materials, 40303/1 and 40304/1, with FLARE for effect and sound. D125 S125
	 * comes from multiplier 1.25 and sp 1.25.
	 */
	S12031(12031, "m_we_staff011b.png", "マグマロッド", "マグマロッド", 40303, 1, 40304, 1,
			"D125 S125", 2,
			30301, 3, 1, 0, 0b1010000, 0, 0, 0, 0, 0, 50201, 54006, 1.25f, 0.1875f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.FLARE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.FLARE, null, null, null, null, null }),
	/**
	 * Only one material pair (40305, 2); the third and fourth material values are 0. Multiplier 2
	 * gives D200 and spp 0.3.
	 */
	S12032(12032, "m_we_sword009b.png", "ソウルブレイド", "ソウルブレイド", 40305, 2, 0, 0,
			"D200 S100", 2,
			30301, 3, 1, 0, 0b1001000000, 0, 0, 0, 0, 0, 50202, 54017, 1.0f, 0.3f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.MANA, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.MANA, null, null, null, null, null }),

	/**
	 * Multiplier 1 with sp 1.75 gives D100 S175. effectId2 and effectId3 are both 54005, as in the
	 * other chara 3 rows using that pair.
	 */
	S13031(13031, "m_we_staff009b.png", "ホーリーロッド", "ホーリーロッド", 40303, 1, 40305, 1,
			"D100 S175", 3,
			30301, 3, 1, 0, 0b100000, 0, 0, 0, 0, 0, 54005, 54005, 1.75f, 0.15f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.BLW, null, null, null, null, null }),
	/**
	 * specialType 0x100 pairs with effectId2 54012, as in S13061. Two actions use CUT then CUT2 as
	 * effects but SLICE for both sounds; 0.75 + 0.75 gives D150.
	 */
	S13032(13032, "m_we_other_013.png", "てっせん", "てっせん", 40302, 2, 40304, 1,
			"D150 S125", 3,
			30301, 3, 1, 0, 0b1100000000, 0x100, 0, 0, 0, 0, 54012, 54017, 1.25f, 0.1125f, 2,
			new float[] { 1, 1, 0, 0, 0, 0 }, new float[] { 0.75f, 0.75f, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, SignalCharaAction.AT2, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CUT, SignalEffectModel.CUT2, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.SLICE, SignalAudioSound.SLICE, null, null, null, null }),

	/**
	 * Two actions, AT1 then AT2 with CUT then CUT2 effects. 0.75 + 0.75 gives D150 and ACTIONNUM
	 * 2; sp 1.25 gives S125.
	 */
	S14031(14031, "m_we_sword030.png", "ダブルエッジ", "ダブルエッジ", 40302, 4, 0, 0,
			"D150 S125", 4,
			30301, 3, 1, 0, 0b1000000000, 0, 0, 0, 0, 0, 54001, 54017, 1.25f, 0.1125f, 2,
			new float[] { 1, 1, 0, 0, 0, 0 }, new float[] { 0.75f, 0.75f, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, SignalCharaAction.AT2, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CUT, SignalEffectModel.CUT2, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CUT, SignalAudioSound.CUT, null, null, null, null }),
	/**
	 * A single heavy action: multiplier 1.75 gives D175 and spp 0.2625, while sp 0.75 gives S75.
	 */
	S14032(14032, "m_gauntlet_004.png", "アイアンフィスト", "アイアンフィスト", 40301, 2, 40304, 1,
			"D175 S75", 4,
			30301, 3, 1, 0, 0b10000000, 0, 0, 0, 0, 0, 54003, 54017, 0.75f, 0.2625f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.BLW, null, null, null, null, null }),

	/**
	 * First rank 4 row. Shop 30401 repeats through the block. Type 0b1000001000 sets two bits, and
	 * multiplier 1.25 with sp 1.5 gives D125 S150.
	 */
	S11041(11041, "m_we_sword004.png", "シャークソード", "シャークソード", 40301, 3, 40401, 3,
			"D125 S150", 1,
			30401, 4, 1, 0, 0b1000001000, 0, 0, 0, 0, 0, 50203, 54007, 1.5f, 0.1875f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CUT, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CUT, null, null, null, null, null }),
	S11042(11042, "m_we_spear006.png", "つらぬきのやり", "つらぬきのやり", 40301, 3, 40402, 3,
			"D175 S100", 1,
			30401, 4, 1, 0, 0b100000000, 0, 0, 0, 0, 0, 54002, 54017, 1.0f, 0.2625f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),
	/**
	 * Only one material pair (40404, 1). sp 2.25 gives S225, and multiplier 1.5 gives D150 and spp
	 * 0.225.
	 */
	S11043(11043, "m_we_axe023.png", "ペギンアクス", "ペギンアクス", 40404, 1, 0, 0,
			"D150 S225", 1,
			30401, 4, 1, 0, 0b1000001000, 0, 0, 0, 0, 0, 50203, 54007, 2.25f, 0.225f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CUT, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CUT, null, null, null, null, null }),

	S12041(12041, "m_we_staff007.png", "スカルロッド", "スカルロッド", 40403, 3, 0, 0,
			"D75 S200", 2,
			30401, 4, 1, 0, 0b1000001, 0, 0, 0, 0, 0, 50203, 54018, 2.0f, 0.1125f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 0.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.EVIL, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.EVIL, null, null, null, null, null }),
	S12042(12042, "m_we_staff002.png", "ブルーロッド", "ブルーロッド", 40401, 6, 0, 0,
			"D100 S175", 2,
			30401, 4, 1, 0, 0b1001000, 0, 0, 0, 0, 0, 50203, 54007, 1.75f, 0.15f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.ICE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.ICE, null, null, null, null, null }),

	/**
	 * FIRE2 is the effect model while the sound is FIRE, so effect and sound names can differ
	 * within one slot. Type 0b1011000 sets three bits.
	 */
	S13041(13041, "m_we_staff012c.png", "セントエルモのひ", "セントエルモのひ", 40402, 6, 0, 0,
			"D100 S175", 3,
			30401, 4, 1, 0, 0b1011000, 0, 0, 0, 0, 0, 50203, 54007, 1.75f, 0.15f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.FIRE2, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.FIRE, null, null, null, null, null }),
	S13042(13042, "m_we_axe025.png", "せいなるつい", "せいなるつい", 40301, 3, 40403, 1,
			"D150 S125", 3,
			30401, 4, 1, 0, 0b10100000, 0, 0, 0, 0, 0, 50202, 54017, 1.25f, 0.225f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.BLW, null, null, null, null, null }),

	/**
	 * Type 0b10100000 sets two bits. Multiplier 2 gives D200 and spp 0.3; sp 0.75 gives S75.
	 */
	S14041(14041, "m_we_axe021b.png", "モーニングスター", "モーニングスター", 40301, 3, 40401, 3,
			"D200 S75", 4,
			30401, 4, 1, 0, 0b10100000, 0, 0, 0, 0, 0, 50202, 54017, 0.75f, 0.3f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.BLW, null, null, null, null, null }),
	/**
	 * Type 0b110000011 sets four bits. Two AT1 actions at multiplier 1 make D200 and ACTIONNUM 2;
	 * effectId2 50202 with effectId3 54009.
	 */
	S14042(14042, "m_gauntlet_002.png", "デビルフィスト", "デビルフィスト", 40402, 3, 40403, 1,
			"D200 S100", 4,
			30401, 4, 1, 0, 0b110000011, 0, 0, 0, 0, 0, 50202, 54009, 1.0f, 0.15f, 2,
			new float[] { 1, 1, 0, 0, 0, 0 }, new float[] { 1, 1, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, SignalCharaAction.AT1, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, SignalEffectModel.BLW, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.BLW, SignalAudioSound.BLW, null, null, null, null }),

	/**
	 * First rank 5 row. Its ID 11051 reappears as material1 of S11142. Type 0b100000010,
	 * multiplier 1.25 and sp 2.0 give D125 S200.
	 */
	S11051(11051, "m_we_sword025b.png", "しんそくのエペ", "しんそくのエペ", 40503, 1, 40504, 1,
			"D125 S200", 1,
			30501, 5, 1, 0, 0b100000010, 0, 0, 0, 0, 0, 50203, 54009, 2.0f, 0.1875f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),
	/**
	 * Materials use only the first pair, 40301 with 6. Multiplier 1.5 and sp 1.5 give D150 S150
	 * and spp 0.225.
	 */
	S11052(11052, "m_we_spear010.png", "シルバースピア", "シルバースピア", 40301, 6, 0, 0,
			"D150 S150", 1,
			30501, 5, 1, 0, 0b100100000, 0, 0, 0, 0, 0, 50201, 54016, 1.5f, 0.225f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),
	S11053(11053, "m_we_axe001.png", "ヴァイキングアクス", "ヴァイキングアクス", 40201, 3, 40501, 3,
			"D175 S125", 1,
			30501, 5, 1, 0, 0b1000001000, 0, 0, 0, 0, 0, 50202, 54007, 1.25f, 0.2625f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CUT, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CUT, null, null, null, null, null }),

	/**
	 * ATM action with FORCE effect and sound. Type 0b1010010 sets three bits; multiplier 1.75
	 * gives D175 and spp 0.2625.
	 */
	S12051(12051, "m_we_staff008.png", "いにしえのつえ", "いにしえのつえ", 40503, 3, 0, 0,
			"D175 S150", 2,
			30501, 5, 1, 0, 0b1010010, 0, 0, 0, 0, 0, 50202, 54009, 1.5f, 0.2625f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATM, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.FORCE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.FORCE, null, null, null, null, null }),
	/**
	 * Multiplier 0.75 gives D75 and spp 0.1125, against sp 2.25 for S225.
	 */
	S12052(12052, "m_book_003.png", "パピルス", "パピルス", 40502, 3, 40501, 3,
			"D75 S225", 2,
			30501, 5, 1, 0, 0b1000001, 0, 0, 0, 0, 0, 50203, 54018, 2.25f, 0.1125f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 0.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATM, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.EVIL, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.EVIL, null, null, null, null, null }),

	/**
	 * TENKEN effect and sound on one AT1 action. Multiplier 1.25 and sp 1.75 give D125 S175.
	 */
	S13051(13051, "m_we_staff020c.png", "サンクチュアリ", "サンクチュアリ", 40502, 6, 0, 0,
			"D125 S175", 3,
			30501, 5, 1, 0, 0b100000, 0, 0, 0, 0, 0, 54005, 54005, 1.75f, 0.1875f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.TENKEN, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.TENKEN, null, null, null, null, null }),
	/**
	 * Material pairs 40201/3 and 40301/3. Multiplier 1.75 gives D175 and spp 0.2625.
	 */
	S13052(13052, "m_shield_005.png", "シールドブレード", "シールドブレード", 40201, 3, 40301, 3,
			"D175 S125", 3,
			30501, 5, 1, 0, 0b1000000000, 0, 0, 0, 0, 0, 54001, 54017, 1.25f, 0.2625f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CUT, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CUT, null, null, null, null, null }),

	/**
	 * specialType is written in binary as 0b1000000, equal to the 0x40 used by S14021, and it
	 * pairs with the same effectId2 54014.
	 */
	S14051(14051, "m_we_sword010.png", "ころしのナイフ", "ころしのナイフ", 40501, 6, 0, 0,
			"D150 S150", 4,
			30501, 5, 1, 0, 0b100000000, 0b1000000, 0, 0, 0, 0, 54014, 54002, 1.5f, 0.225f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),
	/**
	 * Type 0b1110000000 sets three bits. Multiplier 2 gives D200 and spp 0.3.
	 */
	S14052(14052, "m_gauntlet_009.png", "ブレードナックル", "ブレードナックル", 40301, 3, 40503, 1,
			"D200 S125", 4,
			30501, 5, 1, 0, 0b1110000000, 0, 0, 0, 0, 0, 50202, 54017, 1.25f, 0.3f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.SLICE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.SLICE, null, null, null, null, null }),
	/**
	 * Shop is 30102, while the other rank 5 rows use 30501. Two actions at 1.25 each give D250 and
	 * ACTIONNUM 2. The sound array is written one element per line but still has six entries, as
	 * the loop requires.
	 */
	S14053(14053, "m_we_other017.png", "ドラゴンクロウ", "ドラゴンクロウ", 40106, 3, 0, 0,
			"D250 S100", 4,
			30102, 5, 1, 0, 0b1010010000, 0x40, 0, 0, 0, 0, 54014, 54006, 1.0f, 0.1875f, 2,
			new float[] { 1, 1, 0, 0, 0, 0 }, new float[] { 1.25f, 1.25f, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, SignalCharaAction.AT2, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CROW, SignalEffectModel.CROW, null, null, null, null },
			new SignalAudioSound[] {
					SignalAudioSound.CUT,
					SignalAudioSound.CUT,
					null,
					null,
					null,
					null }),

	/**
	 * First rank 6 row. Its ID 11061 is material1 of S11152. THUNDER is used for effect and sound;
	 * multiplier 1.5 and sp 1.75 give D150 S175.
	 */
	S11061(11061, "m_we_sword017d.png", "らいめいけん", "らいめいけん", 40601, 4, 40602, 2,
			"D150 S175", 1,
			30601, 6, 1, 0, 0b1000000010, 0, 0, 0, 0, 0, 50203, 54009, 1.75f, 0.225f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.THUNDER, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.THUNDER, null, null, null, null, null }),
	/**
	 * Type 0b1100000000 sets two bits. Multiplier 1.75 and sp 1.5 give D175 S150.
	 */
	S11062(11062, "m_we_spear020.png", "なぎなた", "なぎなた", 40601, 4, 40603, 2,
			"D175 S150", 1,
			30601, 6, 1, 0, 0b1100000000, 0, 0, 0, 0, 0, 50202, 54017, 1.5f, 0.2625f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.SLICE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.SLICE, null, null, null, null, null }),
	/**
	 * Multiplier 2.5 gives D250 and spp 0.375, while sp 0.75 gives S75.
	 */
	S11063(11063, "m_we_axe019.png", "てっきゅう", "てっきゅう", 40601, 4, 40604, 2,
			"D250 S75", 1,
			30601, 6, 1, 0, 0b10000000, 0, 0, 0, 0, 0, 54003, 54017, 0.75f, 0.375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.BLW, null, null, null, null, null }),

	/**
	 * Type 0b1000001100 sets three bits. Its ID 12061 is material1 of S12152.
	 */
	S12061(12061, "m_we_sword018d.png", "だいちのつるぎ", "だいちのつるぎ", 40601, 4, 40602, 2,
			"D150 S175", 2,
			30601, 6, 1, 0, 0b1000001100, 0, 0, 0, 0, 0, 50203, 54008, 1.75f, 0.225f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.EARTH, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.EARTH, null, null, null, null, null }),
	/**
	 * Multiplier 2 and sp 2.0 give D200 S200. The ATM action uses EVIL for effect and sound.
	 */
	S12062(12062, "m_acce_016b.png", "ミカガミ", "ミカガミ", 40601, 4, 40605, 1,
			"D200 S200", 2,
			30601, 6, 1, 0, 0b1101000, 0, 0, 0, 0, 0, 50201, 54007, 2.0f, 0.3f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATM, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.EVIL, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.EVIL, null, null, null, null, null }),

	/**
	 * specialType 0x100 with effectId2 54012, matching S13032. Multiplier 1.75 gives D175.
	 */
	S13061(13061, "m_we_sword011.png", "えんげつとう", "えんげつとう", 40601, 4, 40603, 2,
			"D175 S150", 3,
			30601, 6, 1, 0, 0b1000000000, 0x100, 0, 0, 0, 0, 54012, 54001, 1.5f, 0.2625f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.SLICE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.SLICE, null, null, null, null, null }),
	/**
	 * specialType 0b1000000000, which is 512, pairs with effectId2 54011. Three targets at 0.75
	 * give D225 and MAXTARGETNUM 3. Its ID 13062 is material1 of S13152.
	 */
	S13062(13062, "m_inst_003.png", "そよかぜのハープ", "そよかぜのハープ", 40601, 4, 40602, 2,
			"D225 S175", 3,
			30601, 6, 1, 0, 0b100100, 0b1000000000, 0, 0, 0, 0, 54011, 54008, 1.75f, 0.1125f, 1,
			new float[] { 3, 0, 0, 0, 0, 0 }, new float[] { 0.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATM, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.SONG, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.SONG, null, null, null, null, null }),

	/**
	 * Multiplier 2.25 gives D225 and spp 0.3375; sp 1.0 gives S100.
	 */
	S14061(14061, "m_we_spear005.png", "おおがま", "おおがま", 40601, 4, 40604, 2,
			"D225 S100", 4,
			30601, 6, 1, 0, 0b1000000000, 0, 0, 0, 0, 0, 54001, 54017, 1.0f, 0.3375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.SLICE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.SLICE, null, null, null, null, null }),
	/**
	 * Two actions in the order AT2 then AT1, both BLW; 1 + 1 gives D200. Its ID 14062 is material1
	 * of S14152.
	 */
	S14062(14062, "m_boots_004.png", "クンフーシューズ", "クンフーシューズ", 40601, 4, 40602, 2,
			"D200 S150", 4,
			30601, 6, 1, 0, 0b10000000, 0, 0, 0, 0, 0, 54003, 54017, 1.5f, 0.15f, 2,
			new float[] { 1, 1, 0, 0, 0, 0 }, new float[] { 1, 1, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, SignalCharaAction.AT1, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, SignalEffectModel.BLW, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.BLW, SignalAudioSound.BLW, null, null, null, null }),

	/**
	 * First rank 7 row. Shop 30701 repeats through most of the block. effectId2 and effectId3 are
	 * both 54001.
	 */
	S11071(11071, "m_we_sword027.png", "ミスリルソード", "ミスリルソード", 40104, 5, 40701, 2,
			"D175 S175", 1,
			30701, 7, 1, 0, 0b1000000000, 0, 0, 0, 0, 0, 54001, 54001, 1.75f, 0.2625f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CUT, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CUT, null, null, null, null, null }),
	/**
	 * Both material pairs use count 5 (40104/5, 40105/5). Multiplier 2.25 gives D225 and spp
	 * 0.3375.
	 */
	S11072(11072, "m_we_spear017b.png", "ヘヴィランス", "ヘヴィランス", 40104, 5, 40105, 5,
			"D225 S125", 1,
			30701, 7, 1, 0, 0b100000000, 0, 0, 0, 0, 0, 54002, 54017, 1.25f, 0.3375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),
	S11073(11073, "m_we_axe017b.png", "ミスリルハンマー", "ミスリルハンマー", 40105, 5, 40701, 2,
			"D175 S175", 1,
			30701, 7, 1, 0, 0b10000000, 0, 0, 0, 0, 0, 54003, 54003, 1.75f, 0.2625f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.BLW, null, null, null, null, null }),

	/**
	 * ATM action with EVIL. Type 0b1000001 sets two bits; multiplier 1.5 and sp 2.0 give D150
	 * S200.
	 */
	S12071(12071, "m_we_staff010.png", "ウィザードアイ", "ウィザードアイ", 40204, 5, 40702, 2,
			"D150 S200", 2,
			30701, 7, 1, 0, 0b1000001, 0, 0, 0, 0, 0, 50203, 54018, 2.0f, 0.225f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATM, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.EVIL, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.EVIL, null, null, null, null, null }),
	S12072(12072, "m_acce_024b.png", "みずがみのゆびわ", "みずがみのゆびわ", 40303, 5, 40304, 5,
			"D175 S175", 2,
			30701, 7, 1, 0, 0b1001000, 0, 0, 0, 0, 0, 50201, 54007, 1.75f, 0.2625f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATM, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.WATER, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.WATER, null, null, null, null, null }),
	/**
	 * Shop is 30302 rather than the 30701 of most rank 7 rows. Multiplier 2 and sp 2.0 give D200
	 * S200.
	 */
	S12073(12073, "m_we_staff015.png", "ゴーレムのつえ", "ゴーレムのつえ", 40306, 3, 0, 0,
			"D200 S200", 2,
			30302, 7, 1, 0, 0b1001100, 0, 0, 0, 0, 0, 50201, 54008, 2.0f, 0.3f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.EARTH, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.EARTH, null, null, null, null, null }),

	S13071(13071, "m_we_sword024b.png", "せいなるつるぎ", "せいなるつるぎ", 40303, 5, 40702, 2,
			"D200 S150", 3,
			30701, 7, 1, 0, 0b1000100000, 0, 0, 0, 0, 0, 50202, 54017, 1.5f, 0.3f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CUT, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CUT, null, null, null, null, null }),
	/**
	 * material2 is 10. Type 0b10001100 sets three bits; multiplier 1 with sp 2.5 gives D100 S250.
	 */
	S13072(13072, "m_we_axe018.png", "ノームのこん", "ノームのこん", 40206, 10, 0, 0,
			"D100 S250", 3,
			30701, 7, 1, 0, 0b10001100, 0, 0, 0, 0, 0, 50203, 54008, 2.5f, 0.15f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.EARTH, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.EARTH, null, null, null, null, null }),
	/**
	 * Shop 30303 sets this row apart from the rest of the block. Its ID 13073 is material1 of
	 * S13142.
	 */
	S13073(13073, "m_we_staff010b.png", "ジンのつえ", "ジンのつえ", 40306, 3, 0, 0,
			"D200 S200", 3,
			30303, 7, 1, 0, 0b1000100, 0, 0, 0, 0, 0, 50201, 54008, 2.0f, 0.3f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.FORCE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.FORCE, null, null, null, null, null }),

	/**
	 * Type 0b1100000001 sets three bits. Multiplier 2 gives D200 and spp 0.3.
	 */
	S14071(14071, "m_we_sword029b.png", "とこやみのやいば", "とこやみのやいば", 40204, 5, 40304, 5,
			"D200 S150", 4,
			30701, 7, 1, 0, 0b1100000001, 0, 0, 0, 0, 0, 50202, 54017, 1.5f, 0.3f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.SLICE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.SLICE, null, null, null, null, null }),
	/**
	 * Two actions at 1.5 each give D300 and ACTIONNUM 2; sp 0.75 gives S75.
	 */
	S14072(14072, "m_gauntlet_003.png", "バトルグローブ", "バトルグローブ", 40103, 10, 0, 0,
			"D300 S75", 4,
			30701, 7, 1, 0, 0b10000000, 0, 0, 0, 0, 0, 54003, 54017, 0.75f, 0.225f, 2,
			new float[] { 1, 1, 0, 0, 0, 0 }, new float[] { 1.5f, 1.5f, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, SignalCharaAction.AT1, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, SignalEffectModel.BLW, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.BLW, SignalAudioSound.BLW, null, null, null, null }),

	/**
	 * First rank 8 row and the first with rmin 2. specialType 0b10000000 equals the 0x80 of S13101
	 * and S13121, and all three pair with effectId2 54013. Multiplier 2.75 gives D275.
	 */
	S11081(11081, "m_we_sword028.png", "スカイウィング", "スカイウィング", 40703, 1, 0, 0,
			"D275 S175", 1,
			30801, 8, 2, 0, 0b1000000100, 0b10000000, 0, 0, 0, 0, 54013, 54008, 1.75f, 0.4125f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CUT, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CUT, null, null, null, null, null }),
	/**
	 * THUNDER on an ATS action. Multiplier 1.75 and sp 2.0 give D175 S200.
	 */
	S11082(11082, "m_we_staff013c.png", "らいめいのやり", "らいめいのやり", 40701, 5, 40802, 2,
			"D175 S200", 1,
			30801, 8, 2, 0, 0b100000010, 0, 0, 0, 0, 0, 50203, 54009, 2.0f, 0.2625f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.THUNDER, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.THUNDER, null, null, null, null, null }),
	/**
	 * Four targets at 1.25 each give D500 and MAXTARGETNUM 4; sp 0.75 gives S75. Its ID 11083 is
	 * material1 of S11084.
	 */
	S11083(11083, "m_we_axe014.png", "きょじんのおの", "きょじんのおの", 40803, 12, 0, 0,
			"D500 S75", 1,
			30801, 8, 2, 0, 0b10000000, 0, 0, 0, 0, 0, 54003, 54017, 0.75f, 0.1875f, 1,
			new float[] { 4, 0, 0, 0, 0, 0 }, new float[] { 1.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CLUSH, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CLUSH, null, null, null, null, null }),
	/**
	 * material1 11083 is the ID of S11083, and the two rows share model, targets and multiplier.
	 * This row differs in sp 1.25 (S125), shop 30103, the 40107/8 material pair and effectId 1.
	 */
	S11084(11084, "m_we_axe014.png", "きょじんのおの+", "きょじんのおの+", 11083, 1, 40107, 8,
			"D500 S125", 1,
			30103, 8, 2, 0, 0b10000000, 0, 0, 0, 0, 1, 54003, 54017, 1.25f, 0.1875f, 1,
			new float[] { 4, 0, 0, 0, 0, 0 }, new float[] { 1.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CLUSH, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CLUSH, null, null, null, null, null }),

	/**
	 * Materials 40804/5 and 40803/2. Multiplier 2.25 and sp 1.5 give D225 S150. Its ID 12081 is
	 * material1 of S12083.
	 */
	S12081(12081, "m_we_sword016.png", "きえないほのお", "きえないほのお", 40804, 5, 40803, 2,
			"D225 S150", 2,
			30801, 8, 1, 0, 0b1010000, 0, 0, 0, 0, 0, 50202, 54006, 1.5f, 0.3375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATM, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.FIRE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.FIRE, null, null, null, null, null }),
	/**
	 * Type 0b1000001 sets two bits. Multiplier 1.5 and sp 2.25 give D150 S225.
	 */
	S12082(12082, "m_we_staff007b.png", "サレコウベ", "サレコウベ", 40804, 5, 40801, 2,
			"D150 S225", 2,
			30801, 8, 1, 0, 0b1000001, 0, 0, 0, 0, 0, 50203, 54018, 2.25f, 0.225f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATM, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.EVIL, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.EVIL, null, null, null, null, null }),
	/**
	 * material1 12081 is S12081's ID. Targets and multiplier are the same; sp rises from 1.5 to
	 * 2.0 and effectId is 21.
	 */
	S12083(12083, "m_we_sword016.png", "きえないほのお+", "きえないほのお+", 12081, 1, 40107, 8,
			"D225 S200", 2,
			30104, 8, 1, 0, 0b1010000, 0, 0, 0, 0, 21, 50202, 54006, 2.0f, 0.3375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATM, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.FIRE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.FIRE, null, null, null, null, null }),

	/**
	 * ATS with PIK. Multiplier 2 and sp 1.75 give D200 S175.
	 */
	S13081(13081, "m_we_spear009b.png", "セントラビュリュス", "セントラビュリュス", 40804, 5, 40802, 2,
			"D200 S175", 3,
			30801, 8, 1, 0, 0b100100000, 0, 0, 0, 0, 0, 50202, 54017, 1.75f, 0.3f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),
	/**
	 * specialType 0b1000000000 again pairs with effectId2 54011. effectId is 25, and three targets
	 * at 0.75 give D225 and MAXTARGETNUM 3.
	 */
	S13082(13082, "m_inst_003b.png", "うみなりのハープ", "うみなりのハープ", 40801, 6, 40802, 6,
			"D225 S225", 3,
			30801, 8, 1, 0, 0b1001000, 0b1000000000, 0, 0, 0, 25, 54011, 54007, 2.25f, 0.1125f, 1,
			new float[] { 3, 0, 0, 0, 0, 0 }, new float[] { 0.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATM, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.SONG, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.SONG, null, null, null, null, null }),

	/**
	 * specialType 0x40 pairs with effectId2 54014. Multiplier 2.25 gives D225 and spp 0.3375.
	 */
	S14081(14081, "m_we_other_015.png", "しのびくない", "しのびくない", 40701, 5, 40801, 2,
			"D225 S150", 4,
			30801, 8, 1, 0, 0b100000000, 0x40, 0, 0, 0, 0, 54014, 54002, 1.5f, 0.3375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),
	/**
	 * Multiplier 2.75 gives D275 and spp 0.4125; sp 1.0 gives S100.
	 */
	S14082(14082, "m_gauntlet_008.png", "グレートナックル", "グレートナックル", 40701, 5, 40803, 2,
			"D275 S100", 4,
			30801, 8, 1, 0, 0b10000000, 0, 0, 0, 0, 0, 54003, 54017, 1.0f, 0.4125f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.BLW, null, null, null, null, null }),

	/**
	 * First rank 9 row and the first with rmin 3. Its ID 11091 is material1 of S11132.
	 */
	S11091(11091, "m_we_sword018b.png", "フレイムソード", "フレイムソード", 40802, 4, 0, 0,
			"D175 S225", 1,
			30901, 9, 3, 0, 0b1000010000, 0, 0, 0, 0, 0, 50203, 54006, 2.25f, 0.2625f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.FIRE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.FIRE, null, null, null, null, null }),
	/**
	 * Type 0b100000001 sets two bits. Multiplier 2.25 gives D225.
	 */
	S11092(11092, "m_we_spear016.png", "ダークスピア", "ダークスピア", 40504, 4, 40901, 2,
			"D225 S175", 1,
			30901, 9, 3, 0, 0b100000001, 0, 0, 0, 0, 0, 50202, 54017, 1.75f, 0.3375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),
	/**
	 * material2 is 12 and effectId is 1. Multiplier 2.5 gives D250 and spp 0.375.
	 */
	S11093(11093, "m_we_axe013c.png", "エリミネーター", "エリミネーター", 40504, 12, 0, 0,
			"D250 S150", 1,
			30901, 9, 3, 0, 0b1001000000, 0, 0, 0, 0, 1, 50202, 54017, 1.5f, 0.375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CUT, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CUT, null, null, null, null, null }),
	/**
	 * Shop 30903, while most rank 9 rows use 30901. Multiplier 2.5 and sp 2.0 give D250 S200.
	 */
	S11094(11094, "m_we_sword025c.png", "ロードレイピア", "ロードレイピア", 40905, 1, 0, 0,
			"D250 S200", 1,
			30903, 9, 3, 0, 0b100000000, 0, 0, 0, 0, 0, 54002, 54017, 2.0f, 0.375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),

	/**
	 * effectId2 and effectId3 are both 54004. Multiplier 1.5 and sp 2.5 give D150 S250.
	 */
	S12091(12091, "m_we_staff021b.png", "だいまどうしのつえ", "だいまどうしのつえ", 40902, 4, 0, 0,
			"D150 S250", 2,
			30901, 9, 2, 0, 0b1000000, 0, 0, 0, 0, 0, 54004, 54004, 2.5f, 0.225f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATM, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.MANA, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.MANA, null, null, null, null, null }),
	/**
	 * effectId is 24. Type 0b10001001 sets three bits.
	 */
	S12092(12092, "m_we_sword022.png", "ソウルブレイカー", "ソウルブレイカー", 40901, 12, 0, 0,
			"D150 S250", 2,
			30901, 9, 2, 0, 0b10001001, 0, 0, 0, 0, 24, 50203, 54007, 2.5f, 0.225f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.MANA, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.MANA, null, null, null, null, null }),
	/**
	 * Shop 30902. Multiplier 2 and sp 2.25 give D200 S225.
	 */
	S12093(12093, "m_we_staff003.png", "らいめいのつえ", "らいめいのつえ", 40904, 1, 0, 0,
			"D200 S225", 2,
			30902, 9, 2, 0, 0b1000010, 0, 0, 0, 0, 0, 50203, 54009, 2.25f, 0.3f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATM, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.THUNDER, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.THUNDER, null, null, null, null, null }),
	/**
	 * Material pairs 40802/2 and 40901/2. The AT1 action uses MANA.
	 */
	S13091(13091, "m_we_staff011c.png", "ひかりのつえ", "ひかりのつえ", 40802, 2, 40901, 2,
			"D150 S250", 3,
			30901, 9, 2, 0, 0b100000, 0, 0, 0, 0, 0, 54005, 54005, 2.5f, 0.225f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.MANA, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.MANA, null, null, null, null, null }),
	/**
	 * TUSK is the effect model while the sound is PIK. Type 0b1110010100 sets five bits.
	 */
	S13092(13092, "m_we_spear_021.png", "ヴァジュラ", "ヴァジュラ", 40903, 2, 0, 0,
			"D200 S275", 3,
			30901, 9, 2, 0, 0b1110010100, 0, 0, 0, 0, 0, 50203, 54008, 2.75f, 0.3f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.TUSK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),

	/**
	 * effectId is 41 and material2 is 12. Multiplier 2.5 gives D250.
	 */
	S14091(14091, "m_we_sword029.png", "くろがねのやいば", "くろがねのやいば", 40801, 12, 0, 0,
			"D250 S150", 4,
			30901, 9, 2, 0, 0b1000000000, 0, 0, 0, 0, 41, 54001, 54017, 1.5f, 0.375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.SLICE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.SLICE, null, null, null, null, null }),
	/**
	 * Two actions, AT2 then AT1, at 1.25 each give D250. Type 0b10010010 sets three bits.
	 */
	S14092(14092, "m_gauntlet_005.png", "アクマノテ", "アクマノテ", 40801, 2, 40901, 2,
			"D250 S175", 4,
			30901, 9, 2, 0, 0b10010010, 0, 0, 0, 0, 0, 50202, 54009, 1.75f, 0.1875f, 2,
			new float[] { 1, 1, 0, 0, 0, 0 }, new float[] { 1.25f, 1.25f, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, SignalCharaAction.AT1, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, SignalEffectModel.BLW, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.BLW, SignalAudioSound.BLW, null, null, null, null }),
	/**
	 * Type is 0, so no bits are set. Three targets at 1.75 give D525, and sp 0.5 gives S50. The
	 * BLW effect is paired with the EARTH sound.
	 */
	S14093(14093, "m_we_gun010.png", "シルバーブレッド", "シルバーブレッド", 40904, 1, 0, 0,
			"D525 S50", 4,
			30904, 9, 2, 0, 0, 0, 0, 0, 0, 0, 50202, 54017, 0.5f, 0.2625f, 1,
			new float[] { 3, 0, 0, 0, 0, 0 }, new float[] { 1.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.EARTH, null, null, null, null, null }),

	/**
	 * First rank 10 row and the first with rmin 4. effectId2 and effectId3 are both 54001.
	 */
	S11101(11101, "m_we_sword024.png", "マスターソード", "マスターソード", 41001, 3, 40901, 3,
			"D200 S225", 1,
			31001, 10, 4, 0, 0b1000000000, 0, 0, 0, 0, 0, 54001, 54001, 2.25f, 0.3f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CUT, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CUT, null, null, null, null, null }),
	/**
	 * ATS with PIK. Multiplier 1.75 and sp 2.5 give D175 S250.
	 */
	S11102(11102, "m_we_spear018.png", "てんまのやり", "てんまのやり", 40902, 3, 40802, 3,
			"D175 S250", 1,
			31001, 10, 4, 0, 0b100100000, 0, 0, 0, 0, 0, 50203, 54018, 2.5f, 0.2625f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),
	/**
	 * material2 is 45. specialType 0x20 pairs with effectId2 54015, as in S14131, S14141 and
	 * S14161. Two targets at 2 give D400 and MAXTARGETNUM 2.
	 */
	S11103(11103, "m_we_axe024.png", "はおうのおの", "はおうのおの", 41003, 45, 0, 0,
			"D400 S200", 1,
			31001, 10, 4, 0, 0b10000000, 0x20, 0, 0, 0, 0, 54015, 54003, 2.0f, 0.3f, 1,
			new float[] { 2, 0, 0, 0, 0, 0 }, new float[] { 2, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CLUSH, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CLUSH, null, null, null, null, null }),
	/**
	 * THUNDER on an ATM action. Multiplier 1.5 and sp 2.75 give D150 S275.
	 */
	S12101(12101, "m_we_staff016b.png", "まじんのつえ", "まじんのつえ", 40902, 3, 40801, 3,
			"D150 S275", 2,
			31001, 10, 3, 0, 0b1000010, 0, 0, 0, 0, 0, 50203, 54009, 2.75f, 0.225f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATM, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.THUNDER, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.THUNDER, null, null, null, null, null }),
	/**
	 * Type 0b1110100 sets four bits. Multiplier 2.5 and sp 2.5 give D250 S250.
	 */
	S12102(12102, "m_we_sword017b.png", "たいようのロッド", "たいようのロッド", 41004, 2, 0, 0,
			"D250 S250", 2,
			31001, 10, 3, 0, 0b1110100, 0, 0, 0, 0, 0, 50201, 54008, 2.5f, 0.375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.FLARE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.FLARE, null, null, null, null, null }),
	/**
	 * material4 is 27. specialType 0x80 pairs with effectId2 54013, and effectId is 23.
	 */
	S13101(13101, "m_we_staff020d.png", "ルーン", "ルーン", 41001, 3, 40802, 27,
			"D225 S250", 3,
			31001, 10, 3, 0, 0b101000000, 0x80, 0, 0, 0, 23, 54013, 54018, 2.5f, 0.3375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.TENKEN, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.TENKEN, null, null, null, null, null }),
	/**
	 * Type 0b1000010100 sets three bits. Multiplier 2 gives D200.
	 */
	S13102(13102, "m_we_sword013b.png", "インドラのつるぎ", "インドラのつるぎ", 40902, 3, 40901, 3,
			"D200 S225", 3,
			31001, 10, 3, 0, 0b1000010100, 0, 0, 0, 0, 0, 50203, 54008, 2.25f, 0.3f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CUT, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CUT, null, null, null, null, null }),
	/**
	 * Same material values as S11101 in the first pair, with the second pair 40801/3. Multiplier
	 * 1.5 and sp 2.75 give D150 S275.
	 */
	S14101(14101, "m_we_sword010b.png", "ごうよくのヤイバ", "ごうよくのヤイバ", 41001, 3, 40801, 3,
			"D150 S275", 4,
			31001, 10, 3, 0, 0b100000000, 0, 0, 0, 0, 0, 54002, 54002, 2.75f, 0.225f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),
	/**
	 * Two actions, CUT then CUT2, at 1.5 each give D300 and ACTIONNUM 2.
	 */
	S14102(14102, "m_we_sword007b.png", "ダブルドラゴン", "ダブルドラゴン", 41002, 5, 0, 0,
			"D300 S150", 4,
			31001, 10, 3, 0, 0b1000010000, 0, 0, 0, 0, 0, 50202, 54006, 1.5f, 0.225f, 2,
			new float[] { 1, 1, 0, 0, 0, 0 }, new float[] { 1.5f, 1.5f, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, SignalCharaAction.AT2, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CUT, SignalEffectModel.CUT2, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CUT, SignalAudioSound.CUT, null, null, null, null }),

	/**
	 * First rank 11 row and the first with rmin 5. Type 0b1000000101 sets three bits.
	 */
	S11111(11111, "m_we_sword011b.png", "げっぱくのたち", "げっぱくのたち", 41101, 6, 41102, 6,
			"D200 S250", 1,
			31101, 11, 5, 0, 0b1000000101, 0, 0, 0, 0, 0, 50203, 54008, 2.5f, 0.3f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.SLICE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.SLICE, null, null, null, null, null }),
	/**
	 * Three targets at 1 give D300 and MAXTARGETNUM 3. WATER_FALL is used for effect and sound.
	 */
	S11112(11112, "m_we_spear004b.png", "トライデント", "トライデント", 41102, 6, 41103, 3,
			"D300 S225", 1,
			31101, 11, 5, 0, 0b100001000, 0, 0, 0, 0, 0, 50202, 54007, 2.25f, 0.15f, 1,
			new float[] { 3, 0, 0, 0, 0, 0 }, new float[] { 1, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.WATER_FALL, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.WATER_FALL, null, null, null, null, null }),
	/**
	 * Type 0b10010010 sets three bits. Multiplier 2.5 gives D250 and spp 0.375.
	 */
	S11113(11113, "m_we_axe011b.png", "ゴッドハンマー", "ゴッドハンマー", 41003, 6, 41105, 2,
			"D250 S275", 1,
			31101, 11, 5, 0, 0b10010010, 0, 0, 0, 0, 0, 50203, 54009, 2.75f, 0.375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CLUSH, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CLUSH, null, null, null, null, null }),
	/**
	 * material2 is 9. Multiplier 1.75 and sp 2.75 give D175 S275.
	 */
	S12111(12111, "m_we_staff018.png", "まじょのほうき", "まじょのほうき", 41101, 9, 0, 0,
			"D175 S275", 2,
			31101, 11, 4, 0, 0b1000001, 0, 0, 0, 0, 0, 50203, 54018, 2.75f, 0.2625f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATM, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.EVIL, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.EVIL, null, null, null, null, null }),
	/**
	 * effectId is 42. Three targets at 1 give D300.
	 */
	S12112(12112, "m_gem_03.png", "クリスタル", "クリスタル", 41104, 12, 0, 0,
			"D300 S250", 2,
			31101, 11, 4, 0, 0b1100000, 0, 0, 0, 0, 42, 50202, 54017, 2.5f, 0.15f, 1,
			new float[] { 3, 0, 0, 0, 0, 0 }, new float[] { 1, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATM, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.MANA, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.MANA, null, null, null, null, null }),
	/**
	 * TENKEN on an AT1 action. Multiplier 2.25 and sp 2.25 give D225 S225.
	 */
	S13111(13111, "m_we_sword018.png", "ひかりのつるぎ", "ひかりのつるぎ", 41102, 6, 41003, 6,
			"D225 S225", 3,
			31101, 11, 4, 0, 0b1000100000, 0, 0, 0, 0, 0, 50201, 54016, 2.25f, 0.3375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.TENKEN, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.TENKEN, null, null, null, null, null }),
	/**
	 * material4 is 27 and effectId is 2. Multiplier 2.75 gives D275 and spp 0.4125.
	 */
	S13112(13112, "m_we_other003.png", "オーシャニック", "オーシャニック", 41101, 6, 41103, 27,
			"D275 S225", 3,
			31101, 11, 4, 0, 0b10001000, 0, 0, 0, 0, 2, 50202, 54007, 2.25f, 0.4125f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.ICE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.ICE, null, null, null, null, null }),
	/**
	 * Two AT2 SLICE actions at 1.75 each give D350 and ACTIONNUM 2.
	 */
	S14111(14111, "m_we_spear005b.png", "ナイトメアサイス", "ナイトメアサイス", 41106, 4, 0, 0,
			"D350 S275", 4,
			31101, 11, 4, 0, 0b1000000001, 0, 0, 0, 0, 0, 50202, 54017, 2.75f, 0.2625f, 2,
			new float[] { 1, 1, 0, 0, 0, 0 }, new float[] { 1.75f, 1.75f, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, SignalCharaAction.AT2, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.SLICE, SignalEffectModel.SLICE, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.SLICE, SignalAudioSound.SLICE, null, null, null, null }),
	/**
	 * PIK is the effect while SLICE is the sound. specialType 0x40 pairs with effectId2 54014.
	 */
	S14112(14112, "m_we_other_014b.png", "しこみづえ", "しこみづえ", 41101, 6, 41003, 6,
			"D175 S275", 4,
			31101, 11, 4, 0, 0b100000000, 0x40, 0, 0, 0, 0, 54014, 54002, 2.75f, 0.2625f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 1.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.SLICE, null, null, null, null, null }),

	/**
	 * First rank 12 row and the first with rmin 6. effectId is 1.
	 */
	S11121(11121, "m_we_sword006b.png", "エクスカリバー", "エクスカリバー", 41204, 3, 41203, 3,
			"D225 S275", 1,
			31201, 12, 6, 0, 0b1000100000, 0, 0, 0, 0, 1, 50203, 54018, 2.75f, 0.3375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CUT, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CUT, null, null, null, null, null }),
	/**
	 * Type 0b100010010 sets three bits. Multiplier 2.5 and sp 2.5 give D250 S250.
	 */
	S11122(11122, "m_we_spear012.png", "グングニル", "グングニル", 41205, 3, 41201, 3,
			"D250 S250", 1,
			31201, 12, 6, 0, 0b100010010, 0, 0, 0, 0, 1, 50201, 54009, 2.5f, 0.375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),
	/**
	 * Type 0b1110000000 sets three bits. The CLUSH effect and sound are used on one action.
	 */
	S11123(11123, "m_we_axe024b.png", "グラム", "グラム", 41205, 6, 0, 0,
			"D250 S250", 1,
			31201, 12, 6, 0, 0b1110000000, 0, 0, 0, 0, 1, 50201, 54016, 2.5f, 0.375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CLUSH, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CLUSH, null, null, null, null, null }),

	/**
	 * FLARE on an ATS action. Multiplier 2.5 gives D250.
	 */
	S12121(12121, "m_we_staff013.png", "ブリューナク", "ブリューナク", 41204, 3, 41201, 3,
			"D250 S250", 2,
			31201, 12, 5, 0, 0b101010000, 0, 0, 0, 0, 1, 50201, 54006, 2.5f, 0.375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.FLARE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.FLARE, null, null, null, null, null }),
	/**
	 * effectId is 24. Multiplier 2.25 and sp 2.75 give D225 S275.
	 */
	S12122(12122, "m_we_staff019.png", "ヨルムンガルド", "ヨルムンガルド", 41204, 6, 0, 0,
			"D225 S275", 2,
			31201, 12, 5, 0, 0b1001001, 0, 0, 0, 0, 24, 50203, 54007, 2.75f, 0.3375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATM, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.EVIL, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.EVIL, null, null, null, null, null }),
	/**
	 * specialType 0x80 pairs with effectId2 54013. effectId is 42.
	 */
	S13121(13121, "m_we_staff010c.png", "ケリュケイオン", "ケリュケイオン", 41204, 3, 41205, 3,
			"D225 S275", 3,
			31201, 12, 5, 0, 0b100000, 0x80, 0, 0, 0, 42, 54013, 54005, 2.75f, 0.3375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.TENKEN, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.TENKEN, null, null, null, null, null }),
	/**
	 * effectId is 22. Type 0b11001100 sets four bits.
	 */
	S13122(13122, "m_we_axe011c.png", "ミョルニル", "ミョルニル", 41204, 3, 41202, 3,
			"D250 S250", 3,
			31201, 12, 5, 0, 0b11001100, 0, 0, 0, 0, 22, 50201, 54008, 2.5f, 0.375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CLUSH, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CLUSH, null, null, null, null, null }),
	/**
	 * Shop is 30105 and the materials are 40108/12. specialType 0b1000000000 pairs with effectId2
	 * 54011. Three targets at 1 give D300.
	 */
	S13123(13123, "m_inst_002b.png", "ギャラルホルン", "ギャラルホルン", 40108, 12, 0, 0,
			"D300 S275", 3,
			30105, 12, 5, 0, 0b1010000, 0b1000000000, 0, 0, 0, 0, 54011, 54006, 2.75f, 0.15f, 1,
			new float[] { 3, 0, 0, 0, 0, 0 }, new float[] { 1, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATM, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.FLARE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.FLARE, null, null, null, null, null }),
	/**
	 * effectId is 2. Multiplier 2.5 gives D250.
	 */
	S14121(14121, "m_we_sword031.png", "しちせいけん", "しちせいけん", 41205, 3, 41202, 3,
			"D250 S250", 4,
			31201, 12, 5, 0, 0b1000000100, 0, 0, 0, 0, 2, 50201, 54008, 2.5f, 0.375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.SLICE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.SLICE, null, null, null, null, null }),
	/**
	 * Three AT1 THUNDER actions at 1.25 each give 3 × 1.25 = 3.75, so D375, and ACTIONNUM 3
	 * matches spn 3. The arrays wrap across lines but each still holds six elements.
	 */
	S14122(14122, "m_gauntlet_006b.png", "ライテイ", "ライテイ", 41205, 3, 41203, 3,
			"D375 S200", 4,
			31201, 12, 5, 0, 0b10000010, 0, 0, 0, 0, 2, 50202, 54009, 2.0f, 0.1875f, 3,
			new float[] { 1, 1, 1, 0, 0, 0 }, new float[] { 1.25f, 1.25f, 1.25f, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, SignalCharaAction.AT1, SignalCharaAction.AT1, null, null,
					null },
			new SignalEffectModel[] { SignalEffectModel.THUNDER, SignalEffectModel.THUNDER, SignalEffectModel.THUNDER,
					null, null, null },
			new SignalAudioSound[] {
					SignalAudioSound.THUNDER,
					SignalAudioSound.THUNDER,
					SignalAudioSound.THUNDER,
					null,
					null,
					null }),

	/**
	 * First rank 13 row and the first with rmin 7. material4 is 18 and effectId is 41. Its ID
	 * 11131 is material1 of S11161.
	 */
	S11131(11131, "m_we_sword033.png", "じゃけんオロチ", "じゃけんオロチ", 41301, 6, 41203, 18,
			"D250 S250", 1,
			31301, 13, 7, 0, 0b1101001000, 0, 0, 0, 0, 41, 50201, 54007, 2.5f, 0.375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),
	/**
	 * material2 is 36 and effectId is 52003. Multiplier 2.75 gives D275.
	 */
	S12131(12131, "m_we_spear019b.png", "せんけつのほこ", "せんけつのほこ", 41201, 36, 0, 0,
			"D275 S225", 2,
			31301, 13, 6, 0, 0b101000001, 0, 0, 0, 0, 52003, 50202, 54017, 2.25f, 0.4125f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),
	/**
	 * specialType 0x200 is 512 and pairs with effectId2 54011. Multiplier 3.75 gives D375 and spp
	 * 0.5625.
	 */
	S13131(13131, "m_we_staff003b.png", "きょうじんのつえ", "きょうじんのつえ", 41304, 12, 0, 0,
			"D375 S225", 3,
			31301, 13, 6, 0, 0b10000011, 0x200, 0, 0, 0, 50009, 54011, 54009, 2.25f, 0.5625f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 3.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CLUSH, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CLUSH, null, null, null, null, null }),
	/**
	 * specialType 0x20 pairs with effectId2 54015, and effectId is 50002.
	 */
	S14131(14131, "m_we_spear010b.png", "おれないやり", "おれないやり", 41302, 6, 41303, 6,
			"D275 S225", 4,
			31301, 13, 6, 0, 0b100000000, 0x20, 0, 0, 0, 50002, 54015, 54002, 2.25f, 0.4125f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),

	/**
	 * material1 11091 is the ID of S11091; the FIRE action carries over. sp 3.0 gives S300, and
	 * multiplier 2 gives D200.
	 */
	S11132(11132, "m_we_sword018b.png", "インフィニティソード", "インフィニティソード", 11091, 1, 41401, 12,
			"D200 S300", 1,
			31401, 13, 7, 0, 0b1000010000, 0, 0, 0, 0, 0, 50203, 54006, 3.0f, 0.3f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.FIRE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.FIRE, null, null, null, null, null }),
	/**
	 * effectId is 42. Multiplier 3 and sp 3.0 give D300 S300.
	 */
	S12132(12132, "m_we_spear014c.png", "イルカのくちばし", "イルカのくちばし", 41402, 12, 0, 0,
			"D300 S300", 2,
			31401, 13, 6, 0, 0b101001000, 0, 0, 0, 0, 42, 50201, 54007, 3.0f, 0.45f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 3, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.FLARE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.FLARE, null, null, null, null, null }),
	/**
	 * material1 13091 is the ID of S13091. Multiplier 2 and sp 3.0 give D200 S300.
	 */
	S13132(13132, "m_we_staff011c.png", "まこうのつえ", "まこうのつえ", 13091, 1, 41401, 12,
			"D200 S300", 3,
			31401, 13, 6, 0, 0b100000, 0, 0, 0, 0, 0, 54005, 54005, 3.0f, 0.3f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.MANA, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.MANA, null, null, null, null, null }),
	/**
	 * material1 14092 is the ID of S14092, with the same two actions at 1.25 each. sp rises from
	 * 1.75 to 2.75.
	 */
	S14132(14132, "m_gauntlet_005.png", "マオウノテ", "マオウノテ", 14092, 1, 41401, 12,
			"D250 S275", 4,
			31401, 13, 6, 0, 0b10010010, 0, 0, 0, 0, 0, 50203, 54009, 2.75f, 0.1875f, 2,
			new float[] { 1, 1, 0, 0, 0, 0 }, new float[] { 1.25f, 1.25f, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, SignalCharaAction.AT1, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, SignalEffectModel.BLW, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.BLW, SignalAudioSound.BLW, null, null, null, null }),

	/**
	 * First rank 14 row and the first with rmin 8. Type 0b100011110 sets five bits. Multiplier 3.5
	 * gives D350 and spp 0.525.
	 */
	S11141(11141, "m_we_spear012c.png", "マーズランス", "マーズランス", 41502, 3, 41501, 9,
			"D350 S275", 1,
			31501, 14, 8, 0, 0b100011110, 0, 0, 0, 0, 50006, 50202, 54009, 2.75f, 0.525f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 3.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),
	/**
	 * material2 is 36. DISPEL on an ATS action; effectId is 24.
	 */
	S12141(12141, "m_we_staff005b.png", "シャーマンロッド", "シャーマンロッド", 41501, 36, 0, 0,
			"D225 S300", 2,
			31501, 14, 7, 0, 0b1000000, 0, 0, 0, 0, 24, 54004, 54004, 3.0f, 0.3375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.DISPEL, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.DISPEL, null, null, null, null, null }),
	/**
	 * Two targets at 2.25 give D450 and MAXTARGETNUM 2; effectId is 50008.
	 */
	S13141(13141, "m_we_spear012b.png", "ジンのやり", "ジンのやり", 41503, 3, 41501, 9,
			"D450 S275", 3,
			31501, 14, 7, 0, 0b101000100, 0, 0, 0, 0, 50008, 50202, 54008, 2.75f, 0.3375f, 1,
			new float[] { 2, 0, 0, 0, 0, 0 }, new float[] { 2.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.FORCE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.FORCE, null, null, null, null, null }),
	/**
	 * spp is written 0.6F with an upper-case suffix, the same float literal as 0.6f, and it equals
	 * 0.15 × 4.0. Multiplier 4.0 gives D400.
	 */
	S14141(14141, "m_we_sword020.png", "だいおうのつるぎ", "だいおうのつるぎ", 41504, 6, 41501, 18,
			"D400 S300", 4,
			31501, 14, 7, 0, 0b1110000000, 0x20, 0, 0, 0, 51071, 54015, 54017, 3.0f, 0.6F, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 4.0f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CUT, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CUT, null, null, null, null, null }),
	/**
	 * material1 11051 is the ID of S11051. Multiplier 3.25 gives D325 and spp 0.4875.
	 */
	S11142(11142, "m_we_sword025b.png", "しんそくのエペ+", "しんそくのエペ+", 11051, 1, 41507, 9,
			"D325 S275", 1,
			31504, 14, 8, 0, 0b100000010, 0, 0, 0, 0, 50204, 50202, 54009, 2.75f, 0.4875f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 3.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),
	/**
	 * material1 12031 is the ID of S12031. Multiplier 2.75 gives D275.
	 */
	S12142(12142, "m_we_staff011b.png", "マントルロッド", "マントルロッド", 12031, 1, 41506, 9,
			"D275 S300", 2,
			31503, 14, 7, 0, 0b1010000, 0, 0, 0, 0, 50202, 50203, 54006, 3.0f, 0.4125f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.FLARE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.FLARE, null, null, null, null, null }),
	/**
	 * material1 13073 is the ID of S13073. Multiplier 3.5 gives D350 and spp 0.525.
	 */
	S13142(13142, "m_we_staff010b.png", "ジンのつえ+", "ジンのつえ+", 13073, 1, 41508, 9,
			"D350 S275", 3,
			31505, 14, 7, 0, 0b1000100, 0, 0, 0, 0, 50201, 50202, 54008, 2.75f, 0.525f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 3.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.FORCE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.FORCE, null, null, null, null, null }),
	/**
	 * material1 14021 is the ID of S14021. specialType 0x40 pairs with effectId2 54014.
	 */
	S14142(14142, "m_we_other_016.png", "しょけいにんのかま", "しょけいにんのかま", 14021, 1, 41505, 9,
			"D275 S275", 4,
			31502, 14, 7, 0, 0b1100000000, 0x40, 0, 0, 0, 50203, 54014, 54016, 2.75f, 0.4125f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.75f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.SLICE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.SLICE, null, null, null, null, null }),

	/**
	 * First rank 15 row and the first with rmin 9. material2 is 36.
	 */
	S11151(11151, "m_we_staff015b.png", "せいせいんしのつい", "せいせいんしのつい", 41601, 36, 0, 0,
			"D225 S325", 1,
			31601, 15, 9, 0, 0b10100000, 0, 0, 0, 0, 0, 50203, 54018, 3.25f, 0.3375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.BLW, null, null, null, null, null }),
	/**
	 * Material pairs 41601/24 and 41602/4. TENKEN on an ATS action.
	 */
	S12151(12151, "m_we_staff020b.png", "プラチナロッド", "プラチナロッド", 41601, 24, 41602, 4,
			"D225 S325", 2,
			31601, 15, 8, 0, 0b101100000, 0, 0, 0, 0, 0, 50203, 54018, 3.25f, 0.3375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.TENKEN, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.TENKEN, null, null, null, null, null }),
	/**
	 * Material pairs 41601/12 and 41602/8. Multiplier 2.25 and sp 3.25 give D225 S325.
	 */
	S13151(13151, "m_we_sword014c.png", "クルセイダーソード", "クルセイダーソード", 41601, 12, 41602, 8,
			"D225 S325", 3,
			31601, 15, 8, 0, 0b1000100000, 0, 0, 0, 0, 0, 50203, 54018, 3.25f, 0.3375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CUT, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CUT, null, null, null, null, null }),
	/**
	 * Two actions, each with 4 targets at 0.6: 2 × 4 × 0.6 = 4.8 gives D480. MAXTARGETNUM is 4,
	 * not 8, because it takes the maximum rather than the sum. spp 0.09 is 0.15 × 0.6.
	 */
	S14151(14151, "m_we_other007.png", "あくまのしっぽ", "あくまのしっぽ", 41602, 12, 0, 0,
			"D480 S275", 4,
			31601, 15, 8, 0, 0b1010000001, 0, 0, 0, 0, 1, 50202, 54017, 2.75f, 0.09f, 2,
			new float[] { 4, 4, 0, 0, 0, 0 }, new float[] { 0.6f, 0.6f, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, SignalCharaAction.AT2, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, SignalEffectModel.BLW, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.BLW, SignalAudioSound.BLW, null, null, null, null }),

	/**
	 * material1 11061 is the ID of S11061, with a second pair of 40602/62. Shop is 31701 while
	 * rank is 15. Multiplier 2.65 gives D265 and sp 2.85 gives S285.
	 */
	S11152(11152, "m_we_sword017d.png", "らいじんとう", "らいじんとう", 11061, 1, 40602, 62,
			"D265 S285", 1,
			31701, 15, 9, 0, 0b1000000010, 0, 0, 0, 0, 0, 54009, 54019, 2.85f, 0.3975f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.65f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.THUNDER, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.THUNDER, null, null, null, null, null }),
	/**
	 * material1 12061 is the ID of S12061. Its figures match S11152 apart from chara, type bits,
	 * effects and rmin.
	 */
	S12152(12152, "m_we_sword018d.png", "だいちのみつるぎ", "だいちのみつるぎ", 12061, 1, 40602, 62,
			"D265 S285", 2,
			31701, 15, 8, 0, 0b1000001100, 0, 0, 0, 0, 0, 54008, 54019, 2.85f, 0.3975f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.65f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.EARTH, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.EARTH, null, null, null, null, null }),
	/**
	 * material1 13062 is the ID of S13062. specialType 0b1000000000 pairs with effectId2 54011,
	 * and spp 0.17025 is 0.15 × 1.135.
	 */
	S13152(13152, "m_inst_003.png", "ふうじんのこと", "ふうじんのこと", 13062, 1, 40602, 62,
			"D340 S285", 3,
			31701, 15, 8, 0, 0b100100, 0b1000000000, 0, 0, 0, 0, 54011, 54019, 2.85f, 0.17025f, 1,
			new float[] { 3, 0, 0, 0, 0, 0 }, new float[] { 1.135f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATM, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.SONG, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.SONG, null, null, null, null, null }),
	/**
	 * Five actions, AT2 then four AT1, each with target 1 at multiplier 1: ACTIONNUM 5 matches spn
	 * 5 and D500. The sixth slot is 0 with nulls. effectId2 and effectId3 are both 54019.
	 */
	S14152(14152, "m_boots_004.png", "ぶしんのくつ", "ぶしんのくつ", 14062, 1, 40602, 62,
			"D500 S235", 4,
			31701, 15, 8, 0, 0b10000000, 0, 0, 0, 0, 1, 54019, 54019, 2.35f, 0.15f, 5,
			new float[] { 1, 1, 1, 1, 1, 0 }, new float[] { 1, 1, 1, 1, 1, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, SignalCharaAction.AT1, SignalCharaAction.AT1,
					SignalCharaAction.AT1, SignalCharaAction.AT1, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, SignalEffectModel.BLW, SignalEffectModel.BLW,
					SignalEffectModel.BLW, SignalEffectModel.BLW, null },
			new SignalAudioSound[] { SignalAudioSound.BLW, SignalAudioSound.BLW, SignalAudioSound.BLW,
					SignalAudioSound.BLW, SignalAudioSound.BLW, null }),

	/**
	 * material1 11062 is the ID of S11062. Here 54012 sits in the effectId position, not
	 * effectId2. Two actions at 1.75 give D350.
	 */
	S11153(11153, "m_we_spear020.png", "イクタチ", "イクタチ", 11062, 1, 41701, 16,
			"D350 S350", 1,
			31702, 15, 9, 0, 0b1100000000, 0, 0, 0, 0, 54012, 50201, 54016, 3.5f, 0.2625f, 2,
			new float[] { 1, 1, 0, 0, 0, 0 }, new float[] { 1.75f, 1.75f, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, SignalCharaAction.AT2, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.SLICE, SignalEffectModel.SLICE, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.SLICE, SignalAudioSound.SLICE, null, null, null, null }),
	/**
	 * material1 11063 is the ID of S11063. effectId is 54016, and two targets at 2.5 give D500.
	 */
	S11154(11154, "m_we_axe019.png", "オオハカリ", "オオハカリ", 11063, 1, 41702, 16,
			"D500 S350", 1,
			31702, 15, 9, 0, 0b10000000, 0, 0, 0, 0, 54016, 54003, 54017, 3.5f, 0.375f, 1,
			new float[] { 2, 0, 0, 0, 0, 0 }, new float[] { 2.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.BLW, null, null, null, null, null }),
	/**
	 * Shop is 31602. Multiplier 2.7 gives D270, and sp 3.7 gives S370.
	 */
	S13153(13153, "m_we_staff020.png", "ヤクソクのロッド", "ヤクソクのロッド", 41603, 16, 0, 0,
			"D270 S370", 3,
			31602, 15, 8, 0, 0b100000, 0, 0, 0, 0, 0, 54005, 54005, 3.7f, 0.405f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.7f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATM, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.TENKEN, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.TENKEN, null, null, null, null, null }),

	/**
	 * First rank 16 row and the first with rmin 10. material1 11131 is the ID of S11131.
	 * Multiplier 4.25 gives D425.
	 */
	S11161(11161, "m_we_sword033.png", "じゃけんミズチ", "じゃけんミズチ", 11131, 1, 41801, 24,
			"D425 S350", 1,
			31801, 16, 10, 0, 0b1101001000, 0, 0, 0, 0, 41, 50202, 54007, 3.5f, 0.6375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 4.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),
	/**
	 * material1 12131 is the ID of S12131. Multiplier 4.5 gives D450 and spp 0.675.
	 */
	S12161(12161, "m_we_spear019b.png", "ちぬられたやり", "ちぬられたやり", 12131, 1, 41801, 24,
			"D450 S325", 2,
			31801, 16, 9, 0, 0b101000001, 0, 0, 0, 0, 52003, 50202, 54017, 3.25f, 0.675f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 4.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),
	/**
	 * material1 13131 is the ID of S13131. Multiplier 6.5 gives D650 and spp 0.975.
	 */
	S13161(13161, "m_we_staff003b.png", "きょうじんのつえ+", "きょうじんのつえ+", 13131, 1, 41802, 8,
			"D650 S325", 3,
			31801, 16, 9, 0, 0b10000011, 0x200, 0, 0, 0, 50009, 54011, 54009, 3.25f, 0.975f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 6.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.CLUSH, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.CLUSH, null, null, null, null, null }),
	/**
	 * material1 14131 is the ID of S14131. specialType 0x20 pairs with effectId2 54015.
	 */
	S14161(14161, "m_we_spear010b.png", "さんごランス", "さんごランス", 14131, 1, 41801, 24,
			"D450 S325", 4,
			31801, 16, 9, 0, 0b100000000, 0x20, 0, 0, 0, 50002, 54015, 54002, 3.25f, 0.675f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 4.5f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.PIK, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.PIK, null, null, null, null, null }),
	/**
	 * material1 11132 is the ID of S11132, which itself lists 11091, so the chain runs S11091,
	 * S11132, S11162.
	 */
	S11162(11162, "m_we_sword018b.png", "ヴォルケイノソード", "ヴォルケイノソード", 11132, 1, 41801, 24,
			"D225 S400", 1,
			31801, 16, 10, 0, 0b1000010000, 0, 0, 0, 0, 0, 50203, 54006, 4.0f, 0.3375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.FIRE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.FIRE, null, null, null, null, null }),
	/**
	 * material1 12132 is the ID of S12132. Multiplier 3.25 gives D325 and spp 0.4875.
	 */
	S12162(12162, "m_we_spear014c.png", "イルカのくちばし+", "イルカのくちばし+", 12132, 1, 41802, 8,
			"D325 S400", 2,
			31801, 16, 9, 0, 0b101001000, 0, 0, 0, 0, 42, 50203, 54007, 4.0f, 0.4875f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 3.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.ATS, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.FLARE, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.FLARE, null, null, null, null, null }),
	/**
	 * material1 13132 is the ID of S13132, which itself lists 13091.
	 */
	S13162(13162, "m_we_staff011c.png", "コアロッド", "コアロッド", 13132, 1, 41801, 24,
			"D225 S400", 3,
			31801, 16, 9, 0, 0b100000, 0, 0, 0, 0, 0, 54005, 54005, 4.0f, 0.3375f, 1,
			new float[] { 1, 0, 0, 0, 0, 0 }, new float[] { 2.25f, 0, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT1, null, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.MANA, null, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.MANA, null, null, null, null, null }),
	/**
	 * material1 14132 is the ID of S14132, which lists 14092, giving the chain S14092, S14132,
	 * S14162. The two actions stay at 1.25 each while sp grows to 3.75.
	 */
	S14162(14162, "m_gauntlet_005.png", "カオスハンド", "カオスハンド", 14132, 1, 41801, 24,
			"D250 S375", 4,
			31801, 16, 9, 0, 0b10010010, 0, 0, 0, 0, 0, 50203, 54009, 3.75f, 0.1875f, 2,
			new float[] { 1, 1, 0, 0, 0, 0 }, new float[] { 1.25f, 1.25f, 0, 0, 0, 0 },
			new SignalCharaAction[] { SignalCharaAction.AT2, SignalCharaAction.AT1, null, null, null, null },
			new SignalEffectModel[] { SignalEffectModel.BLW, SignalEffectModel.BLW, null, null, null, null },
			new SignalAudioSound[] { SignalAudioSound.BLW, SignalAudioSound.BLW, null, null, null, null }),

	/**
	 * Closes the constant list. The trailing comma after S14162 is legal Java.
	 */
	;

	/**
	 * Always six slots, one per position of the per-action arrays, filled by the constructor.
	 * Slots whose multiplier is 0 still hold a GameSkillAction. This field initializer runs before
	 * the constructor body, so the loop can store into it directly.
	 */
	public final GameSkillAction[] ACTIONS = new GameSkillAction[6];

	/**
	 * Some rows reuse another row's ID as their first material value, as S11084 does with 11083.
	 */
	public final int ID;
	/**
	 * Image file name from the second argument. Several rows share one, e.g. S11083 and S11084
	 * both use m_we_axe014.png.
	 */
	public final String MODEL;
	/**
	 * Derived from name1 and name2 rather than stored as given. Every row here passes the same
	 * string twice, so NAME equals NAME1 throughout this table.
	 */
	public final String NAME;
	public final String NAME1;
	public final String NAME2;
	/**
	 * Four ints in argument order, material1 at index 0. Rows that share material values still get
	 * separate arrays.
	 */
	public final int[] MATERIALS;
	/**
	 * Free text such as "D100 S100" that nothing in this enum parses. In the rows, S is 100 × sp
	 * and D tracks target × multiplier, e.g. S14012: 0.75 + 0.75 gives D150 and sp 0.75 gives S75.
	 * The figures are kept in step by hand, not by code.
	 */
	public final String DESCRIPTION;
	/**
	 * 1 to 4 in the rows here, equal to the second digit of ID; for example S13042 has chara 3.
	 */
	public final int CHARA;
	/**
	 * 0 only in the four rank 1 rows S11011, S12011, S13011 and S14011. Elsewhere it is a
	 * five-digit value most rows of one rank share, such as 30201 across rank 2.
	 */
	public final int SHOP;
	/**
	 * 1 to 16 in the rows here, equal to the third and fourth digits of ID (S11101 gives 10).
	 */
	public final int RANK;
	/**
	 * 1 to 10 in the rows here and rises more slowly than RANK; for example, the rank 12 rows
	 * carry 5 or 6.
	 */
	public final int RMIN;
	/**
	 * 0 in every row here.
	 */
	public final int RATE;
	/**
	 * Bit set written in binary, up to ten bits wide here, and handed unchanged to every
	 * GameSkillAction. S13092 sets five bits with 0b1110010100, while S14093 passes 0.
	 */
	public final int TYPE;
	/**
	 * 0 in most rows. Nonzero rows write equal values in different notations: 512, 0x200 and
	 * 0b1000000000; 0x40 and 0b1000000; 0x80 and 0b10000000. Each nonzero value comes with one
	 * effectId2 here: 512 with 54011, 0x40 with 54014, 0x100 with 54012, 0x80 with 54013 and 0x20
	 * with 54015.
	 */
	public final int SPECIAL_TYPE;
	/**
	 * 0 in every row here.
	 */
	public final int WEAPON;
	/**
	 * Only its sign reaches the actions, through CNT <= 0. Every row passes 0, so that flag is
	 * true for all.
	 */
	public final int CNT;
	/**
	 * 0 in every row here; copied into every GameSkillAction.
	 */
	public final int SPD;
	/**
	 * Resolved from effectId, which most rows set to 0. All three lookups run during enum class
	 * initialization, so SignalSkillEffect is loaded at that time. Of the three effects, only
	 * EFFECT is handed to the actions.
	 */
	public final SignalSkillEffect EFFECT;
	/**
	 * Resolved from effectId2, which is a five-digit ID in every row here, e.g. 54001 in S11011.
	 */
	public final SignalSkillEffect EFFECT2;
	/**
	 * Resolved from effectId3. Many rows repeat the effectId2 value (S11011 passes 54001 twice),
	 * while others differ, such as S12012 with 50203 and 54007.
	 */
	public final SignalSkillEffect EFFECT3;
	/**
	 * Ranges here from 0.5 (S14022, S14093) to 4.0 (S11162, S12162, S13162).
	 */
	public final float SP;
	/**
	 * In every row here it equals 0.15 × the first multiplier, e.g. S12022 gives 0.15 × 0.5 =
	 * 0.075. No code enforces this.
	 */
	public final float SPP;
	/**
	 * Equals ACTIONNUM in every row here, e.g. 5 for S14152. The two are set independently: SPN
	 * comes from the argument, ACTIONNUM from counting.
	 */
	public final int SPN;
	/**
	 * A count of slots with a multiplier above 0, not the index of the last such slot; a positive
	 * value placed after a zero would still be counted.
	 */
	public final int ACTIONNUM;
	/**
	 * Largest target count after truncation to int. Slots with a zero multiplier take part as
	 * well, and the result is 0 only if every slot truncates to 0 or less.
	 */
	public final int MAXTARGETNUM;

	/**
	 * Runs once per constant during class initialization, in declaration order. All five arrays
	 * are read at indexes 0 to 5, so each needs at least six elements; a shorter one throws
	 * ArrayIndexOutOfBoundsException and aborts loading of the whole enum. The arrays are not kept
	 * as fields, only the GameSkillAction objects built from their elements.
	 */
	SignalSkillE(int id, String model, String name1, String name2, int material1, int material2, int material3, int material4,
				 String description, int chara, int shop, int rank, int rmin, int rate, int type, int specialType,
				 int weapon, int cnt, int spd, int effectId, int effectId2, int effectId3, float sp, float spp, int spn,
				 float[] targetNums, float[] multipliers, SignalCharaAction[] charaActions,
				 SignalEffectModel[] effectModels, SignalAudioSound[] audioSounds) {
		this.ID = id;
		this.MODEL = model;
		// Equal names give name1 alone; otherwise the two are joined with no separator, e.g. "A"
		// and "B" give "AB". A null name1 throws NullPointerException from equals.
		this.NAME = name1.equals(name2) ? name1 : name1 + name2;
		this.NAME1 = name1;
		this.NAME2 = name2;
		this.MATERIALS = new int[] { material1, material2, material3, material4 };
		this.DESCRIPTION = description;
		this.CHARA = chara;
		this.SHOP = shop;
		this.RANK = rank;
		this.RMIN = rmin;
		this.RATE = rate;
		this.TYPE = type;
		this.SPECIAL_TYPE = specialType;
		this.WEAPON = weapon;
		this.CNT = cnt;
		this.SPD = spd;
		// Three independent lookups. They are done before the loop because EFFECT is passed into
		// every action.
		this.EFFECT = SignalSkillEffect.findByID(effectId);
		this.EFFECT2 = SignalSkillEffect.findByID(effectId2);
		this.EFFECT3 = SignalSkillEffect.findByID(effectId3);
		this.SP = sp;
		this.SPP = spp;
		this.SPN = spn;

		// Actions with a positive multiplier are counted; the widest target count is kept.
		int actionNum = 0;
		// Starting at 0 means the result is never negative, whatever the target counts.
		int maxTargetNum = 0;
		// The bound is ACTIONS.length, which is 6, not the length of the argument arrays. Elements
		// past the sixth are ignored, and a shorter array throws.
		for (int i = 0; i < ACTIONS.length; i++) {
			// Each slot gets its own GameSkillAction even when its multiplier is 0 and its action,
			// effect and sound are null. TYPE, EFFECT, SPD and SPN are copied into every slot,
			// which is why those fields are assigned above. The last argument is true whenever CNT
			// is 0 or negative.
			GameSkillAction ga = new GameSkillAction(targetNums[i], multipliers[i], charaActions[i], effectModels[i], audioSounds[i],
					this.TYPE, this.EFFECT, this.SPD, this.SPN, this.CNT <= 0);
			// Stored by index, so ACTIONS[i] lines up with slot i of every argument array.
			ACTIONS[i] = ga;
			// Strictly positive, so a multiplier of exactly 0 is not counted. For S14012, {0.75,
			// 0.75, 0, 0, 0, 0} gives 2.
			if (multipliers[i] > 0.0f) {
				actionNum++;
			}
			// The cast truncates toward zero before comparing, so 1.5 counts as 1. S12022 with {4,
			// 0, 0, 0, 0, 0} gives 4, and S14151 with {4, 4, ...} also gives 4.
			maxTargetNum = Math.max(maxTargetNum, (int) targetNums[i]);
		}
		// Assigned only after the loop because both values depend on all six slots.
		this.ACTIONNUM = actionNum;
		this.MAXTARGETNUM = maxTargetNum;
	}
}
