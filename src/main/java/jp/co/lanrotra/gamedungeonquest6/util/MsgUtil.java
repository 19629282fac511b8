/*
 * Builds the game's pop-up messages (network error, stone purchase, AP shortage, quest clear and
 * game over, story and help pages, combo results, exchanges) as DrawableMessage objects anchored
 * to a caller-supplied RectF. Each DrawableMessage generator first calls generateDrawable for a
 * positioned message, then fills a list of display lines with "<BR>" entries separating blocks,
 * and finally hands that list's iterator to addMsgs. generateStoryAt differs: for an unknown step
 * it returns null without creating a drawable. imgMsg and imgSelect only build strings and touch
 * no drawable.
 */
package jp.co.lanrotra.gamedungeonquest6.util;

import android.graphics.RectF;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataMaterial;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.data.PhoneData;
import jp.co.lanrotra.gamedungeonquest6.drawable.DrawableMessage;
import jp.co.lanrotra.gamedungeonquest6.game.GameActorInfo;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalImage;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalQuest;
import jp.game.contents.common.system.AppSystem;
import jp.game.contents.common.util.MyCalc;

public class MsgUtil {
	
	/**
	 * Vertical shift applied after anchoring; being negative, it moves the message 10 units up on
	 * Android's downward-growing y axis.
	 */
	private static final float MSG_OFFSET_Y = -10.0f;
	/**
	 * Shared by the DrawableMessage generators: the point MyCalc.centerBottom computes from the
	 * new drawable's rect and rRect, shifted by MSG_OFFSET_Y via MyCalc.addY, is passed to the
	 * drawable before any text is added.
	 */
	private static DrawableMessage generateDrawable(RectF rRect,AppSystem as) {
		DrawableMessage rDrawable = new DrawableMessage(SignalImage.MESSAGE,as);
		rDrawable.P(MyCalc.addY(MyCalc.centerBottom(rDrawable.R(),rRect),MSG_OFFSET_Y));
		
		return rDrawable;
	}

	/**
	 * Wraps sModel between two "<IMG>" markers; a null sModel yields "<IMG>null<IMG>", because
	 * StringBuilder appends null as "null".
	 */
	public static String imgMsg(String sModel) {
		StringBuilder sb = new StringBuilder();
		sb.append("<IMG>");
		sb.append(sModel);
		sb.append("<IMG>");
		
		return sb.toString();
	}
	
	/**
	 * Produces exactly the same string as imgMsg for the same input.
	 */
	public static String imgSelect(String sModel) {
		StringBuilder sb = new StringBuilder();
		sb.append("<IMG>");
		sb.append(sModel);
		sb.append("<IMG>");
		
		return sb.toString();
	}
	
	/**
	 * 
	 * ネットワークエラー
	 * 
	 */
	public static DrawableMessage generateNetworkError(RectF rRect,AppSystem as) {
		DrawableMessage rMsg = generateDrawable(rRect, as);
		
		List<String> lIms = new ArrayList<String>();
		lIms.add("つうしんがしっぱいしました");
		lIms.add("<BR>");
		
		rMsg.addMsgs(lIms.iterator());
		
		return rMsg;
	}
	
	
	/**
	 * 
	 * ルナストーン購入
	 * 
	 */
	public static DrawableMessage generateBuyStone(RectF rRect,AppSystem as) {
		DrawableMessage rDrawable = generateDrawable(rRect,as);
		List<String> lIms = new ArrayList<String>();
		lIms.add("ルナストーンのこうにゅうには");
		lIms.add("ほんとうのおかねがひつようです");
		lIms.add("<BR>");
		lIms.add("こうにゅうしたルナストーンは");
		lIms.add("アプリデータをさくじょすると");
		lIms.add("なくなるのでちゅういしてください");
		lIms.add("<BR>");		
		/* メッセージ表示 */
		rDrawable.addMsgs(lIms.iterator());
		return rDrawable;
	}

	/**
	 * 
	 * ルナストーン購入完了
	 * 
	 */
	public static DrawableMessage generateBuyStoneFinish(int iNum,RectF rRect,AppSystem as) {
		DrawableMessage rDrawable = generateDrawable(rRect,as);
		List<String> lIms = new ArrayList<String>();
		// The count is concatenated as-is, so 50 becomes "ルナストーンを50こ", and zero or negative values
		// are shown unchanged.
		lIms.add("ルナストーンを" + iNum + "こ");
		lIms.add("こうにゅうしました");		
		lIms.add("<BR>");
		lIms.add("こうにゅうしたルナストーンは");
		lIms.add("アプリデータをさくじょすると");
		lIms.add("なくなるのでちゅういしてください");
		lIms.add("<BR>");		
		/* メッセージ表示 */
		rDrawable.addMsgs(lIms.iterator());
		return rDrawable;
	}
	
	/**
	 * 
	 * ルナストーン購入失敗
	 * 
	 */
	public static DrawableMessage generateBuyStoneFailed(RectF rRect,AppSystem as) {
		DrawableMessage rDrawable = generateDrawable(rRect,as);
		List<String> lIms = new ArrayList<String>();
		lIms.add("ルナストーンのこうにゅうを");
		lIms.add("ちゅうだんしました");		
		lIms.add("<BR>");		
		/* メッセージ表示 */
		rDrawable.addMsgs(lIms.iterator());
		return rDrawable;
	}
	
	/**
	 * 
	 * APが足りない
	 * 
	 */
	public static DrawableMessage generateShortageAP(RectF rRect,AppSystem as) {
		DrawableMessage rMsg = generateDrawable(rRect,as);
		List<String> lIms = new ArrayList<String>();
		lIms.add("APがふそくしています");
		lIms.add("APは3ふんに1ポイントかいふくし");
		lIms.add("ルナストーンでぜんかいふくできます");
		lIms.add("<BR>");
		/* メッセージ表示 */
		rMsg.addMsgs(lIms.iterator());
		return rMsg;
		
	}
	
	/**
	 * 
	 * ゲームクリア
	 * 
	 */
	public static DrawableMessage generateGameClear(SignalQuest signal,
		int iCoin,int iMedal,int iChip,int iPiece,
		SignalMaterial matrial,List<SignalMaterial> lMaterial,
		Map<GameActorInfo,GameDataSkill> lNewSkill,List<GameDataSkill> lSkillUp,
		GameDataMaterial grandCastle,String sEvent,RectF rRect,AppSystem as) {
		
		DrawableMessage rDraw = generateDrawable(rRect,as);
		List<String> lIms = new ArrayList<String>();
		/* クエスト名 */
		lIms.add(signal.Name() + "をクリア!");
		/* 入手コイン */
		if(iCoin > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append(SignalMaterial.ST_COIN.Name());
			sb.append(iCoin);
			sb.append("まいGET!");
			lIms.add(sb.toString());
		}
		
		/* メダル */
		if(iMedal > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append(SignalMaterial.ST_MEDAL.Name());
			sb.append(iMedal);
			sb.append("コGET!");
			lIms.add(sb.toString());
		}
		
		/* チップ */
		if(iChip > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append(SignalMaterial.ST_CHIP.Name());
			sb.append(iChip);
			sb.append("コGET!");
			lIms.add(sb.toString());
		}
		
		/* ピース */
		if(iPiece > 0) {
			StringBuilder sb = new StringBuilder();
			sb.append(SignalMaterial.ST_PIECE.Name());
			sb.append(iPiece);
			sb.append("コGET!");
			lIms.add(sb.toString());
		}
		
		/* 素材 */
		if(matrial != null) {
			// A single optional material; null skips it.
			lIms.add(matrial.Name() + "GET!");
		}
		// This break is always added, so the quest name and any reward lines form the first block
		// even when every count is zero.
		lIms.add("<BR>");
		
		
		/* アイテム */
		if(lMaterial != null) {
			// i counts the items in the current block; once five have been added (i > 4), a "<BR>"
			// precedes the sixth, so 12 items become blocks of 5, 5 and 2.
			int i = 0;
			for(SignalMaterial sa : lMaterial) {
				if(i > 4) {
					lIms.add("<BR>");
					i = 0;
				}
				lIms.add(sa.Name() + "GET!");
				i++;
			}
			// A non-null but empty list still adds this closing break.
			lIms.add("<BR>");
		}
		
		/* 新スキル */
		if(lNewSkill != null) {
			// The order follows the map's own keySet iteration; entries whose skill is null are
			// skipped, and every other entry gets its own three-entry block.
			for(GameActorInfo rai : lNewSkill.keySet()) {
				GameDataSkill rgds = lNewSkill.get(rai);
				if(rgds == null) continue;
				lIms.add(rai.getCaption() + "がスキルGET!");
				lIms.add(">>" + rgds.getSignalName());
				lIms.add("<BR>");
			}
		}
		
		/* スキルup */
		if(lSkillUp != null) {
			int i = 0;
			for(GameDataSkill rgda : lSkillUp) {
				// Uses the same five-per-block grouping as the item list above.
				if(i > 4) {
					lIms.add("<BR>");
					i = 0;
				}
				
				lIms.add("じゅくれんUP>>" + rgda.getSignalName());
				i++;
			}
			lIms.add("<BR>");
		}
		
		if(grandCastle != null) {
			StringBuilder sb = new StringBuilder();
			sb.append(grandCastle.getSignal().Name());
			// Level 1 or lower adds no suffix; level 3 shows "+2", because the shown bonus is the
			// level minus one.
			if(grandCastle.getLv() <= 1) {
				sb.append("");
			} else {
				sb.append(String.format("+%d", grandCastle.getLv() - 1));
			}
			sb.append("GET!");
			lIms.add(sb.toString());
			lIms.add("<BR>");
		}
		
		/* イベントコメント */
		if(sEvent != null && sEvent.length() > 0) {
			lIms.add(sEvent);
			lIms.add("<BR>");
		}
		
		rDraw.addMsgs(lIms.iterator());
		
		return rDraw;
	}
	
	/**
	 * 
	 * ゲームオーバー
	 * 
	 */
	public static DrawableMessage generateGameOver(RectF rRect,AppSystem as) {
		DrawableMessage rDrawable = generateDrawable(rRect,as);
		
		List<String> lIms = new ArrayList<String>();
		lIms.add("てったいします");
		lIms.add("<BR>");
		
		rDrawable.addMsgs(lIms.iterator());
		
		return rDrawable;
	}
	
	/**
	 * 
	 * ストーリーメッセージ表示
	 * 
	 */
	public static DrawableMessage generateStoryAt(int iStep,RectF rRect,AppSystem as) {
		// The drawable is created only inside a matching case, so for an iStep outside 1 to 6 the
		// default branch returns null without allocating one, and callers must handle null.
		DrawableMessage rDrawable = null;
		List<String> lIms = new ArrayList<String>();
		
		switch(iStep) {
		case 1:
			rDrawable = generateDrawable(rRect,as);
			lIms.add("ときのおうは");
			lIms.add("ほろびゆくジダイをまえに");
			lIms.add("きたるミライにそなえて");
			lIms.add("ヒーローをふういんした");
			lIms.add("<BR>");	
			lIms.add("ときはたち");
			lIms.add("こんとんのセカイで");
			lIms.add("ひかりをとりもどすために");
			lIms.add("ヒーローがめざめる");
			lIms.add("<BR>");	
			break;
		case 2:
			rDrawable = generateDrawable(rRect,as);
			lIms.add("クエストにはAPがひつようです");
			lIms.add("<BR>");	
			lIms.add("APがなくなると");
			lIms.add("クエストできなくなるので");
			lIms.add("ちゅういしましょう");
			lIms.add("<BR>");
			lIms.add("APは3ふんに1ポイント");
			lIms.add("かいふくします");
			lIms.add("<BR>");
			break;
		case 3:
			rDrawable = generateDrawable(rRect,as);
			lIms.add("へんせいメニューから");
			lIms.add("てにいれたコインで");
			lIms.add("キャラをレベルアップできます");
			lIms.add("<BR>");	
			lIms.add("てにいれたぶきやスキルも");
			lIms.add("へんせいメニューから");
			lIms.add("セットすることができます");
			lIms.add("<BR>");
			break;
		case 4:
			rDrawable = generateDrawable(rRect,as);
			lIms.add("バトルちゅうに");
			lIms.add("モンスターをタップすると");
			lIms.add("じょうほうをみれます");
			lIms.add("<BR>");	
			lIms.add("モンスターのHPや");
			lIms.add("じゃくてんぞくせいをみれます");
			lIms.add("<BR>");
			break;
		case 5:
			rDrawable = generateDrawable(rRect,as);
			lIms.add("ぶきやスキルには");
			lIms.add("ぞくせいがあります");
			lIms.add("<BR>");
			lIms.add("モンスターにもぞくせいがあり");
			lIms.add("Wのぞくせいでこうげきすると");
			lIms.add("ダメージがアップします");
			lIms.add("<BR>");
			lIms.add("はんたいに");
			lIms.add("Gのぞくせいでこうげきすると");
			lIms.add("ダメージがダウンします");
			lIms.add("<BR>");
			break;
		case 6:
			rDrawable = generateDrawable(rRect,as);
			lIms.add("てにいれたジュエルで");
			lIms.add("クラスのきょうかや");
			lIms.add("あたらしいクラスを");
			lIms.add("しゅうとくできます");
			lIms.add("<BR>");
			break;
		default:
			return null;
		}
		
		// Reached only from cases 1 to 6, where rDrawable has been assigned.
		rDrawable.addMsgs(lIms.iterator());
		
		return rDrawable;
	}
	
	/**
	 * 
	 * ヘルプメッセージ表示
	 * 
	 */
	public static DrawableMessage generateHelpAt(PhoneData.FLAG eReg,RectF rRect,AppSystem as) {
		// Created before the flag is checked, so a flag matching no branch still returns a
		// message, with an empty list passed to addMsgs.
		DrawableMessage rDrawable = generateDrawable(rRect,as);
		
		List<String> lIMs = new ArrayList<String>();
		// Calling equals on eReg throws NullPointerException when eReg is null.
		if(eReg.equals(PhoneData.FLAG.HELP_FORM)) {
			lIMs.add("へんせいがめんです");
			lIMs.add("<BR>");
			lIMs.add("キャラのレベルアップ");
			lIMs.add("クラスのへんこう");
			lIMs.add("アクションのへんこう");
			lIMs.add("をおこなうことができます");
			lIMs.add("<BR>");
		} else if(eReg.equals(PhoneData.FLAG.HELP_SHOP)) {
			lIMs.add("クラスがめんです");
			lIMs.add("<BR>");
			lIMs.add("てにいれたジュエルで");
			lIMs.add("クラスのきょうかや");
			lIMs.add("あたらしいクラスを");
			lIMs.add("しゅうとくできます");
			lIMs.add("<BR>");					
		} else if(eReg.equals(PhoneData.FLAG.HELP_WEAPON)) {
			lIMs.add("ショップリストです");
			lIMs.add("<BR>");
			lIMs.add("てにいれたそざいで");
			lIMs.add("あたらしいぶきを");
			lIMs.add("しゅうとくできます");
			lIMs.add("<BR>");
			lIMs.add("Dはあたえるダメージ");
			lIMs.add("Sはスキルのこうか");
			lIMs.add("にえいきょうがあります");
			lIMs.add("<BR>");
			lIMs.add("ぶきをかえると");
			lIMs.add("あらたなスキルを");
			lIMs.add("しゅうとくできる");
			lIMs.add("かのうせいがあります");
			lIMs.add("<BR>");
		} else if(eReg.equals(PhoneData.FLAG.HELP_EVENT)) {
			lIMs.add("エルドラドでは");
			lIMs.add("きちょうなアーティファクトを");
			lIMs.add("にゅうしゅできます");
			lIMs.add("<BR>");
			lIMs.add("ちょうせんできるクエストは");
			lIMs.add("きかんがげんていされてます");
			lIMs.add("<BR>");					
		} else if(eReg.equals(PhoneData.FLAG.HELP_COMBO)) {
			lIMs.add("スキルを２つえらび");
			lIMs.add("コンボスキルを");
			lIMs.add("せっていすることができます");
			lIMs.add("<BR>");
			lIMs.add("コンボスキルは");
			lIMs.add("あつかいがむずかしく");
			lIMs.add("コンボLVがひくいと");
			lIMs.add("こうかがとてもわるいです");
			lIMs.add("<BR>");
			lIMs.add("コンボLVは");
			lIMs.add("スキルのじゅくれんどに");
			lIMs.add("おうじてあがります");
			lIMs.add("<BR>");
		} else if(eReg.equals(PhoneData.FLAG.HELP_SMITH)) {
			lIMs.add("ぶきをかこうすることで");
			lIMs.add("ひめられたこうかを");
			lIMs.add("はつどうすることができます");
			lIMs.add("<BR>");
			lIMs.add("ぶきのかこうには");
			lIMs.add("とくべつなアイテムが");
			lIMs.add("ひつようになります");
			lIMs.add("<BR>");
			lIMs.add("とくべつなアイテムは");
			lIMs.add("まれにしゅつげんする");
			lIMs.add("きょうあくなBOSSから");
			lIMs.add("てにいれることができます");
			lIMs.add("<BR>");
		}
		
		rDrawable.addMsgs(lIMs.iterator());
		
		return rDrawable;
		
	}
	
	/**
	 * 
	 * コンボレベルアップ結果
	 * 
	 */
	public static DrawableMessage generateComboLevelUp(boolean[] bFlags,int iSucess,RectF rRect,AppSystem as) {
		DrawableMessage rDrawable = generateDrawable(rRect,as);
		List<String> lIms = new ArrayList<String>();
		
		// A null array yields a message with no lines, including no summary.
		if(bFlags != null) {
			int iCnt = 0;
			for(int i = 0; i < bFlags.length;i++) {
				// Results are grouped five per block, the same way as in generateGameClear.
				if(iCnt > 4) {
					lIms.add("<BR>");
					iCnt = 0;
				}
				
				if(bFlags[i]) {
					// Attempts are numbered from 1, so index 0 is reported as "1かいめ".
					lIms.add((i + 1) +"かいめ じゅくれんUPせいこう!");
				} else {
					lIms.add((i + 1) +"かいめ じゅくれんUPしっぱい");
				}
				
				iCnt++;
			}
			lIms.add("<BR>");
			
			// The summary uses the caller's count and is not computed from bFlags; for example,
			// {true, false, true} with iSucess 2 gives three result lines, a break, then
			// "2かいせいこう!".
			if(iSucess > 0) {
				lIms.add(iSucess + "かいせいこう!");
				lIms.add("<BR>");
			} else {
				lIms.add("すべてしっぱい");
				lIms.add("<BR>");
			}
		}
		
		
		rDrawable.addMsgs(lIms.iterator());
		return rDrawable;		
	}
	
	/**
	 * 
	 * 売却
	 * 
	 */
	public static DrawableMessage generateSell(String sNameG,int iCntG,String sNameS,int iCntS,RectF rRect,AppSystem as) {
		DrawableMessage rDrawable = generateDrawable(rRect,as);
		List<String> lIms = new ArrayList<String>();
		// Formats each side of the exchange as name, "x", and count; for example, "Gem" and 3
		// gives "Gemx3と".
		lIms.add(sNameG + "x" + iCntG + "と");
		lIms.add(sNameS + "x" + iCntS + "を");
		lIms.add("こうかんしました");
		lIms.add("<BR>");
		
		rDrawable.addMsgs(lIms.iterator());
		
		return rDrawable;
	}
}
