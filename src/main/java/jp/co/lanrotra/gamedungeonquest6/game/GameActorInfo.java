/*
 * Declares the queries through which other code reads an actor's state. These cover captions,
 * maximum and current values with their ratios, attack, defence and speed figures, weak and regist
 * values, and the actor's skills, accessories, equipment and buffs. Besides queries, it exposes
 * three members that act on the actor: skillGetTo, skillUpTo and setAuto. GameActorInfoGenerator
 * builds its status panel entirely from getCaptionWithLv, getVitMx, getVitCr, getAtk, getDef,
 * getSpd, getRegist and getWeak.
 */
package jp.co.lanrotra.gamedungeonquest6.game;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalAudioSound;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalEffectModel;

public interface GameActorInfo
{
	public String getCaption();
	public String getCaptionWithLv();
	public String getCaptionModel();
	public long getVitMx();
	public long getVitCr();
	public float getVitPer();
	public long getActMx();
	public long getActCr();
	public float getActPer();
	public long getAct(float spda);
	public float getAtk();
	public float getDef();
	public float getSpd();
	public long getSpd(float spda);
	public long getSpdMx();
	public long getSpdCr();
	public float getSpdPer();
	public int getAuto();
	public float getVitBs();
	public int getWeak();
	public int getRegist();
	public float getWeakAtkUp();
	public float getWeakDefDown();
	public boolean getEnemyIs();
	public boolean isTargetOn();
	public float ifTargetOnDefendableValue(float src);
	public SignalEffectModel getWeaponModel();
	public SignalAudioSound getWeaponSound();
	public GameActorAcce getAcce();
	public GameActorSkill getSkill();
	public GameDataSkill getPreparationSkill();
	public GameActorEquip getEquip();
	public int getIndex();
	public int getSignalId();
	public int getLv();
	public long getVit(float spda);
	public float getRegistAtkDown();
	public float getRegistDefUp();
	public void skillGetTo();
	public void skillUpTo();
	public void setAuto(int aauto);
	/**
	 * Looks up one buff by its type. The four isBuf methods below answer for specific buffs.
	 */
	public GameActorBuf getMyBuf(GameActorBuf.TYPE type);
	public boolean isBufPoison();
	public boolean isBufConf();
	public boolean isBufSpike();
	public boolean isBufStan();
}
