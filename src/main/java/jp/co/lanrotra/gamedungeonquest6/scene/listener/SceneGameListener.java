/*
 * Declares the callbacks a game scene exposes, grouped by the comments into enemy drops and coins,
 * friend skill upgrades and healing, and quest data such as the drop rate.
 */
package jp.co.lanrotra.gamedungeonquest6.scene.listener;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.game.GameActorInfo;
import jp.co.lanrotra.gamedungeonquest6.game.GameQuest;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalMaterial;

public interface SceneGameListener {
	//enemy
	public void setDropMaterial(SignalMaterial Material);
	public SignalMaterial getDropMaterial();
	public void setDropSkills(GameActorInfo Enemy, GameDataSkill DropSkill);
	public void setPlusCoin();
	//friend
	public void setLevelUpSkill(GameActorInfo Friend, GameDataSkill SkillAfter);
	public void setUpgreadCoin();
	public void doHealSkillCountCharas();
	//quest
	public int getDropRate();
	public GameQuest getQuest();
}
