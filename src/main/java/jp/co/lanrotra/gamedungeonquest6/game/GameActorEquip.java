/*
 * Combines the effects of an actor's equipment items into single answers for stat, count and
 * yes/no queries. Each public query wraps one per-item GameDataEquip call in a small anonymous
 * strategy and passes it to one of four folding helpers. upExec adds up each item's multiplier
 * above 1 and applies the total once. plusExec adds up each item's increase over the base.
 * boolExec stops at the first item that reports true. valueExec sums the raw values. The only
 * state is the list given to the constructor, and every query reads it again on each call.
 */
package jp.co.lanrotra.gamedungeonquest6.game;

import java.util.List;

import jp.co.lanrotra.gamedungeonquest6.data.GameDataEquip;

public class GameActorEquip
{
	/**
	 * Held as the caller's list, not a copy. It must be non-null before any query, because every
	 * helper iterates it directly.
	 */
	private List<GameDataEquip> datas = null;
	public List<GameDataEquip> getDatas(){ return datas; }
	
	public GameActorEquip(List<GameDataEquip> datas)
	{
		this.datas = datas;
	}
	
	/**
	 * Used by the queries that need no extra argument. The unused slots are filled with zeros.
	 */
	private float upExec(float val, UpExecMachine machine)
	{
		return upExec(val, 0, 0, 0, machine);
	}
	
	/**
	 * Each item is called with a base of 1f rather than val, so its return reads as a multiplier,
	 * and only the part above 1 is added. For example, items returning 1.2 and 1.5 give res = 1 +
	 * 0.2 + 0.5 = 1.7, and val 100 becomes 170. Bonuses therefore add rather than compound. An
	 * item returning 0.8 adds 0, so no item can lower the value. An empty list returns val
	 * unchanged.
	 */
	private float upExec(float val, int aint, float aflo1, float aflo2, UpExecMachine machine)
	{
		float res = 1f;
		for(GameDataEquip data : datas)
		{
			res += Math.max(0, machine.exec(data, 1f, aint, aflo1, aflo2) - 1f);
		}
		return (res > 1f) ? val * res : val;
	}
	
	/**
	 * Each item sees the real val, and only its increase over val counts. For example, with val 3
	 * and items returning 5 and 4, sum = 2 + 1 = 3, giving 6. Results below val are ignored.
	 */
	private int plusExec(int val, PlusExecMachine machine)
	{
		int sum = 0;
		for(GameDataEquip data : datas)
		{
			sum += Math.max(0, machine.exec(data, val) - val);
		}
		return val + sum;
	}
	
	private boolean boolExec(BoolExecMachine machine)
	{
		return boolExec(null, false, null, machine);
	}
	
	/**
	 * Stops at the first item that returns true, and later items are not queried at all. An empty
	 * list yields false. aacce, abool and abuf only carry context through to whichever strategy
	 * needs them.
	 */
	private boolean boolExec(GameActorAcce aacce, boolean abool, GameActorBuf abuf, BoolExecMachine machine)
	{
		for(GameDataEquip data : datas)
		{
			if(machine.exec(data, aacce, abool, abuf))
			{
				return true;
			}
		}
		return false;
	}
	
	/**
	 * A plain sum that starts at 0, so an empty list gives 0. Unlike upExec, negative item values
	 * are kept.
	 */
	private float valueExec(ValueExecMachine machine)
	{
		float val = 0;
		for(GameDataEquip data : datas)
		{
			val += machine.exec(data);
		}
		return val;
	}
	
	public float vitUp(float val)
	{
		// The val seen inside every upExec strategy is the 1f supplied by upExec, not the caller's
		// value.
		return upExec(val, new UpExecMachine(){
			@Override
			public float exec(GameDataEquip data, float val, int aint, float aflo1, float aflo2)
			{
				return data.vitUp(val);
			}
		});
	}
	
	public float atkUp(float val)
	{
		return upExec(val, new UpExecMachine(){
			@Override
			public float exec(GameDataEquip data, float val, int aint, float aflo1, float aflo2)
			{
				return data.atkUp(val);
			}
		});
	}
	
	public float defUp(float val)
	{
		return upExec(val, new UpExecMachine(){
			@Override
			public float exec(GameDataEquip data, float val, int aint, float aflo1, float aflo2)
			{
				return data.defUp(val);
			}
		});
	}
	
	/**
	 * type travels to the item through the aint slot.
	 */
	public float typeUp(float val, int type)
	{
		return upExec(val, type, 0, 0, new UpExecMachine(){
			@Override
			public float exec(GameDataEquip data, float val, int aint, float aflo1, float aflo2)
			{
				return data.typeUp(val, aint);
			}
		});
	}
	
	public float weaponUp(float val)
	{
		return upExec(val, new UpExecMachine(){
			@Override
			public float exec(GameDataEquip data, float val, int aint, float aflo1, float aflo2)
			{
				return data.weaponUp(val);
			}
		});
	}
	
	public float atkUpPerLowVit(float val, float per)
	{
		// per travels through the aflo1 slot. atkUpPerHigCharge uses aflo2 instead.
		return upExec(val, 0, per, 0, new UpExecMachine(){
			@Override
			public float exec(GameDataEquip data, float val, int aint, float aflo1, float aflo2)
			{
				return data.atkUpPerLowVit(val, aflo1);
			}
		});
	}
	
	public float atkUpPerHigVit(float val, float per)
	{
		return upExec(val, 0, per, 0, new UpExecMachine(){
			@Override
			public float exec(GameDataEquip data, float val, int aint, float aflo1, float aflo2)
			{
				return data.atkUpPerHigVit(val, aflo1);
			}
		});
	}
	
	public float atkUpPerHigCharge(float val, float per)
	{
		return upExec(val, 0, 0, per, new UpExecMachine(){
			@Override
			public float exec(GameDataEquip data, float val, int aint, float aflo1, float aflo2)
			{
				return data.atkUpPerHigCharge(val, aflo2);
			}
		});
	}
	
	public float mgcUp(float val)
	{
		return upExec(val, new UpExecMachine(){
			@Override
			public float exec(GameDataEquip data, float val, int aint, float aflo1, float aflo2)
			{
				return data.mgcUp(val);
			}
		});
	}
	
	public float mdfUp(float val)
	{
		return upExec(val, new UpExecMachine(){
			@Override
			public float exec(GameDataEquip data, float val, int aint, float aflo1, float aflo2)
			{
				return data.mdfUp(val);
			}
		});
	}
	
	public float speedUp(float val)
	{
		return upExec(val, new UpExecMachine(){
			@Override
			public float exec(GameDataEquip data, float val, int aint, float aflo1, float aflo2)
			{
				return data.speedUp(val);
			}
		});
	}
	
	public float preparationSpeedUp(float val)
	{
		return upExec(val, new UpExecMachine(){
			@Override
			public float exec(GameDataEquip data, float val, int aint, float aflo1, float aflo2)
			{
				return data.preparationSpeedUp(val);
			}
		});
	}
	
	public float weakUp(float val)
	{
		return upExec(val, new UpExecMachine(){
			@Override
			public float exec(GameDataEquip data, float val, int aint, float aflo1, float aflo2)
			{
				return data.weakUp(val);
			}
		});
	}
	
	/**
	 * Goes through plusExec, so each item's increase is added as a whole number on top of the base
	 * count.
	 */
	public int skillCntPlus(int val)
	{
		return plusExec(val, new PlusExecMachine(){
			@Override
			public int exec(GameDataEquip data, int val)
			{
				return data.skillCntPlus(val);
			}
		});
	}
	
	/**
	 * The item is called with (long)1f = 1, so its long return becomes a whole-number multiplier
	 * only. The float round trip is exact only while the product stays within float's 24-bit
	 * integer range. The cast back to long truncates.
	 */
	public long healUp(long val)
	{
		return (long)upExec(val, new UpExecMachine(){
			@Override
			public float exec(GameDataEquip data, float val, int aint, float aflo1, float aflo2)
			{
				return data.healUp((long)val);
			}
		});
	}
	
	public boolean healWithRevive()
	{
		return boolExec(new BoolExecMachine(){
			@Override
			public boolean exec(GameDataEquip data, GameActorAcce aacce, boolean abool, GameActorBuf abuf)
			{
				return data.healWithRevive();
			}
		});
	}
	
	/**
	 * Sums every item's contribution, including zero and negative values.
	 */
	public float healWithAtkUp()
	{
		return valueExec(new ValueExecMachine(){
			@Override
			public float exec(GameDataEquip data)
			{
				return data.healWithAtkUp();
			}
		});
	}
	
	public float healWithDefUp()
	{
		return valueExec(new ValueExecMachine(){
			@Override
			public float exec(GameDataEquip data)
			{
				return data.healWithDefUp();
			}
		});
	}
	
	public boolean critical(GameActorAcce acce)
	{
		// acce reaches each item through the aacce slot.
		return boolExec(acce, false, null, new BoolExecMachine(){
			@Override
			public boolean exec(GameDataEquip data, GameActorAcce aacce, boolean abool, GameActorBuf abuf)
			{
				return data.critical(aacce);
			}
		});
	}
	
	public boolean multiaction()
	{
		return boolExec(new BoolExecMachine(){
			@Override
			public boolean exec(GameDataEquip data, GameActorAcce aacce, boolean abool, GameActorBuf abuf)
			{
				return data.multiaction();
			}
		});
	}
	
	public boolean allaction()
	{
		return boolExec(new BoolExecMachine(){
			@Override
			public boolean exec(GameDataEquip data, GameActorAcce aacce, boolean abool, GameActorBuf abuf)
			{
				return data.allaction();
			}
		});
	}
	
	public boolean stan()
	{
		return boolExec(new BoolExecMachine(){
			@Override
			public boolean exec(GameDataEquip data, GameActorAcce aacce, boolean abool, GameActorBuf abuf)
			{
				return data.stan();
			}
		});
	}
	
	public boolean dodge()
	{
		return boolExec(new BoolExecMachine(){
			@Override
			public boolean exec(GameDataEquip data, GameActorAcce aacce, boolean abool, GameActorBuf abuf)
			{
				return data.dodge();
			}
		});
	}
	
	public boolean mgcdodge(boolean acapability)
	{
		// acapability is passed to each item as abool.
		return boolExec(null, acapability, null, new BoolExecMachine(){
			@Override
			public boolean exec(GameDataEquip data, GameActorAcce aacce, boolean abool, GameActorBuf abuf)
			{
				return data.mgcdodge(abool);
			}
		});
	}
	
	public boolean bufSteal()
	{
		return boolExec(new BoolExecMachine(){
			@Override
			public boolean exec(GameDataEquip data, GameActorAcce aacce, boolean abool, GameActorBuf abuf)
			{
				return data.bufSteal();
			}
		});
	}
	
	public boolean bufPress()
	{
		return boolExec(new BoolExecMachine(){
			@Override
			public boolean exec(GameDataEquip data, GameActorAcce aacce, boolean abool, GameActorBuf abuf)
			{
				return data.bufPress();
			}
		});
	}
	
	public boolean registPoison(GameActorBuf buf)
	{
		// buf reaches each item through the abuf slot. registStan does the same.
		return boolExec(null, false, buf, new BoolExecMachine(){
			@Override
			public boolean exec(GameDataEquip data, GameActorAcce aacce, boolean abool, GameActorBuf abuf)
			{
				return data.registPoison(abuf);
			}
		});
	}
	
	public boolean registStan(GameActorBuf buf)
	{
		return boolExec(null, false, buf, new BoolExecMachine(){
			@Override
			public boolean exec(GameDataEquip data, GameActorAcce aacce, boolean abool, GameActorBuf abuf)
			{
				return data.registStan(abuf);
			}
		});
	}
	
	/**
	 * All stat queries share one generic signature, and each implementation reads only the slots
	 * it needs.
	 */
	private interface UpExecMachine
	{
		float exec(GameDataEquip data, float val, int aint, float aflo1, float aflo2);
	}
	
	private interface PlusExecMachine
	{
		int exec(GameDataEquip data, int val);
	}
	
	private interface BoolExecMachine
	{
		boolean exec(GameDataEquip data, GameActorAcce aacce, boolean abool, GameActorBuf abuf);
	}
	
	private interface ValueExecMachine
	{
		float exec(GameDataEquip data);
	}
}
