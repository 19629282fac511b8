/*
 * Holds an actor's skill list and derives per-skill use counts from its equipment and a bonus
 * level. It also collects accessory materials from skill effects and finds a weapon skill, which
 * it caches. The constructor fills the accessory list and sets every count to its maximum. After
 * that, healCnt refills counts up to that same maximum, and setupCnt can reset them all at once.
 */
package jp.co.lanrotra.gamedungeonquest6.game;

import java.util.ArrayList;
import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataMaterial;
import jp.co.lanrotra.gamedungeonquest6.data.GameDataSkill;
import jp.co.lanrotra.gamedungeonquest6.signal.SignalSkillEffect;
import jp.co.lanrotra.gamedungeonquest6.util.GameUtil;

public class GameActorSkill
{
	private List<GameDataSkill> datas = null;
	private GameDataSkill weapon = null;
	private GameActorEquip equip = null;
	private List<GameDataMaterial> acces = null;
	/**
	 * Levels 1 to 4 scale every maximum count. Any other value leaves the counts unscaled.
	 */
	private int cntBonus = 0;
	
	public GameActorSkill(List<GameDataSkill> datas, GameActorEquip equip, int cntBonus)
	{
		this.datas = datas;
		this.equip = equip;
		this.cntBonus = cntBonus;
		// equip must be assigned before this point, because setupCnt reads it through cntValue.
		setupAcces();
		setupCnt();
	}
	
	/**
	 * Rebuilds the list from scratch. The first effect counts only if IsAcce is true. The second
	 * and third effects count once the skill's level reaches 2 or 3, with no IsAcce check. For
	 * example, a level 2 skill whose first effect is not an accessory adds only Effect(2).
	 */
	private void setupAcces()
	{
		acces = new ArrayList<GameDataMaterial>();
		for(GameDataSkill data : datas)
		{
			if(data.getSignal().Effect() != null)
			{
				if(data.getSignal().Effect().IsAcce())
				{
					acces.add(GameUtil.generateDataMaterial(data.getSignal().Effect()));
				}
			}
			if(data.getSignal().Effect(2) != null)
			{
				if(data.getLv() >= 2)
				{
					acces.add(GameUtil.generateDataMaterial(data.getSignal().Effect(2)));
				}
			}
			if(data.getSignal().Effect(3) != null)
			{
				if(data.getLv() >= 3)
				{
					acces.add(GameUtil.generateDataMaterial(data.getSignal().Effect(3)));
				}
			}
		}
	}
	
	/**
	 * Sets every skill's count straight to its maximum, replacing the current count.
	 */
	public void setupCnt()
	{
		for(GameDataSkill data : datas)
		{
			data.setCnt(cntValue(data));
		}
	}
	
	/**
	 * Adds val to each count, capped at the maximum. For example, with a count of 2, a maximum of
	 * 6 and val 3, the count becomes 5, while val 10 gives 6. Skills whose first effect matches
	 * SEFF20 or SEFF26 are left as they are.
	 */
	public void healCnt(int val)
	{
		for(GameDataSkill data : datas)
		{
			if(SignalSkillEffect.SEFF20.isEqual(data.getSignal().Effect()))
			{
				continue;
			}
			if(SignalSkillEffect.SEFF26.isEqual(data.getSignal().Effect()))
			{
				continue;
			}
			data.setCnt(Math.min(data.getCnt() + val, cntValue(data)));
		}
	}
	
	/**
	 * Takes the signal's base count, applies the equipment's additive increase, then scales by the
	 * bonus level. For example, base 4 with equipment +1 gives 5, and bonus level 2 turns that
	 * into (int)12.5 = 12.
	 */
	private int cntValue(GameDataSkill skill)
	{
		return cntBonus(equip.skillCntPlus(skill.getSignal().Cnt()), cntBonus);
	}
	
	public List<GameDataSkill> getDatas(){ return datas; }
	
	/**
	 * Returns the first skill whose signal count is 0 or less and caches it. If no skill matches,
	 * weapon stays null and the search runs again on the next call.
	 */
	public GameDataSkill getWeapon()
	{
		if(weapon != null)
		{
			return weapon;
		}
		if(datas != null)
		{
			for(GameDataSkill data : datas)
			{
				if(data.getSignal().Cnt() > 0)
				{
					continue;
				}
				weapon = data;
				break;
			}
		}
		return weapon;
	}
	
	public List<GameDataMaterial> getAcces(){ return acces; }
	
	/**
	 * The int cast truncates the result. For example, val 3 at level 2 gives 7.5, which becomes 7.
	 */
	private int cntBonus(int val, int lv)
	{
		switch(lv)
		{
		case 1: return (int)(val * 3.0);
		case 2: return (int)(val * 2.5);
		case 3: return (int)(val * 2.0);
		case 4: return (int)(val * 1.5);
		default: break;
		}
		return val;
	}
}
