/*
 * Keeps one step chain per UI control in a shared singleton map and drives those chains through
 * their steps. Chains come from parseChains and are stored by register or registerAndRun. They are
 * then run by rule name, by a step's index (the trigger methods) or by control (the resume
 * methods). Each run loop calls advance on the chain until a step halts it or the cursor runs past
 * the last step. A halted chain stays registered so a later trigger or resume continues from its
 * cursor, while a finished chain is reset and dropped and must be registered again to run again.
 */
package app.trade.order;

import android.text.TextUtils;

import com.galvizo.trade.ui.EmBaseCtrl;

import app.data.pages.DataTable;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class FlowManager{
	
	/**
	 * Created lazily by getInstance and shared by all callers.
	 */
	private static FlowManager instance;
	/**
	 * One chain per control, so registering another chain for the same control replaces the
	 * earlier one; entries leave the map when their chain finishes or is removed.
	 */
	private HashMap<EmBaseCtrl, StepChain> chains;
	
	private FlowManager(){
		chains = new HashMap<EmBaseCtrl, StepChain>();
	}
	
	public static FlowManager getInstance(){
		if(instance == null){
			instance = new FlowManager();
		}
		return instance;
	}
		
	/**
	 * Runs the stored chain only if its rule name equals rule. It returns true only when at least
	 * one step ran and the cursor went past the end: two steps that each return 0 move the cursor
	 * 0, 1, 2, then isValidCursor fails and the chain is reset and removed. A step returning false
	 * makes this return false and leaves the chain registered at its new cursor.
	 */
	private boolean runChain(EmBaseCtrl key, String rule, DataTable field, Vector<DataTable> finder) {
		StepChain chain;
		boolean didExecute;
		if (key == null || rule == null) {
			return false;
		}
		chain = this.chains.get(key);
		if (chain == null || chain.getRule() == null || !chain.getRule().equals(rule)) {
			return false;
		}
		didExecute = false;
		// isValidCursor also snaps an out-of-range cursor back to 0, which ends the loop.
		while (chain.isValidCursor()) {
			// savedIndex is passed unchanged to each step's execute.
			int saved = chain.getSavedIndex();
			boolean result;
			result = chain.advance(saved, key, field, finder);
			if (!result) {
				return false;
			}
			didExecute = true;
		}
		if (didExecute) {
			chain.reset();
			this.chains.remove(key);
		}
		return didExecute;		
	}
	
	/**
	 * Splits flowSpec on '|' and parses each part with StepChain.parse, dropping parts that yield
	 * null; description is only checked for emptiness. Returns null for an empty description or a
	 * null spec, otherwise a possibly empty vector; nothing is registered here.
	 */
	public Vector<StepChain> parseChains(String description, String flowSpec) {
		StepChain chain;
		String[] ruleStrings;
		Vector<StepChain> chains;
		if (TextUtils.isEmpty(description) || flowSpec == null) {
			return null;
		}
		ruleStrings = flowSpec.split("\\|");
		chains = new Vector<StepChain>();
		for (int i = 0; i < ruleStrings.length; i++) {
			chain = StepChain.parse(ruleStrings[i]);
			if (chain != null) {
				chains.add(chain);
			}
		}
		return chains;
	}
	
	/**
	 * Moves the control's chain cursor one step without running that step, so the next run starts
	 * after it; does nothing if the control has no chain.
	 */
	public void stepForward(EmBaseCtrl dest) {
		if (dest == null || this.chains == null || this.chains.size() == 0) {
			return;
		}
		StepChain chain = chains.get(dest);
		if (chain != null) {
			chain.incrementCursor();
		}
	}
	
	/**
	 * Stores the chain and runs it at once with no field or table data.
	 */
	public void register(EmBaseCtrl dest, StepChain steps){
		registerAndRun(dest, steps, null, null);
	}
	
	/**
	 * Replaces any chain for dest, then runs it from its current cursor; if it completes it is
	 * removed straight away, otherwise it waits for a trigger or resume.
	 */
	public void registerAndRun(EmBaseCtrl dest, StepChain chain, DataTable field, Vector<DataTable> finder){
		if(dest == null || chain == null){
			return;
		}
		this.chains.put(dest, chain);
		runChain(dest, chain.getRule(), field, finder);
	}

	/**
	 * Required-step trigger without field or table data.
	 */
	public boolean triggerRequired(int index){
		return triggerRequiredMatch(index, null, null);
	}
	
	/**
	 * Runs only the first chain the map yields that holds a step whose current index equals index,
	 * starting from that chain's cursor; returns false when no chain matches.
	 */
	public boolean triggerMatch(int index, DataTable field, Vector<DataTable> finder) {
		EmBaseCtrl ctrl;
		boolean didExecute;
		for (Map.Entry<EmBaseCtrl, StepChain> entry : this.chains.entrySet()) {
			StepChain chain;
			chain = entry.getValue();
			ctrl = entry.getKey();
			if (chain.findStep(index) != null) {
				didExecute = false;
				while (chain.isValidCursor()) {
					int saved = chain.getSavedIndex();
					boolean result;
					result = chain.advance(saved, ctrl, field, finder);
					if (!result) {
						return false;
					}
					didExecute = true;
				}
				if (didExecute) {
					chain.reset();
					// Removing inside the for-each is followed directly by return, so iteration
					// never continues over the changed map.
					this.chains.remove(ctrl);
				}
				return didExecute;
			}
		}
		return false;
	}
	
	/**
	 * Continues a halted chain for ctrl and needs non-null field and finder. The loop runs only
	 * while the cursor is off 0, so a chain already at its start runs nothing, is still reset and
	 * removed, and the call returns false. A step returning false leaves the chain registered.
	 */
	public boolean resumeChain(EmBaseCtrl ctrl, DataTable field, Vector<DataTable> finder){
		StepChain chain;
		boolean didExecute;
		if(chains == null || chains.size() == 0 || ctrl == null || field == null || finder == null){
			return false;
		}
		chain = this.chains.get(ctrl);
		if(chain != null){
			didExecute = false;
			while(!chain.isAtStart()){
				if(!chain.isValidCursor()){
					break;
				}
				int saved = chain.getSavedIndex();
				boolean result;
				result = chain.advance(saved, ctrl, field, finder);
				if(!result){
					return false;
				}
				didExecute = true;
			}
			if(didExecute || chain.isAtStart()){
				chain.reset();
				chains.remove(ctrl);
			}
			return didExecute;
		}		
		return false;
	}
	
	/**
	 * Rewinds each chain to step 0, dropping its appended required and optional steps, and reruns
	 * it with no field or table data.
	 */
	public void resetAll() {
		StepChain chain;
		EmBaseCtrl ctrl;
		for (Map.Entry<EmBaseCtrl, StepChain> entry : this.chains.entrySet()) {
			chain = entry.getValue();
			ctrl = entry.getKey();
			if (chain != null) {
				chain.reset();
				runChain(ctrl, chain.getRule(), null, null);
			}
		}
	}
	
	/**
	 * Optional-step trigger without field or table data.
	 */
	public boolean triggerOptional(int index){
		return triggerOptionalMatch(index, null, null);
	}
	
	/**
	 * Like triggerMatch, but when the matched step is the chain's last main step the required
	 * steps are appended first, so they run after it. Example: steps a, b with required r1; a
	 * trigger matching b gives a, b, r1. A chain with no required steps is handed to triggerMatch
	 * instead.
	 */
	public boolean triggerRequiredMatch(int index, DataTable field, Vector<DataTable> finder) {
		StepChain chain;
		EmBaseCtrl ctrl;
		boolean didExecute;
		ActionHandler action;
		for (Map.Entry<EmBaseCtrl, StepChain> entry : this.chains.entrySet()) {
			chain = entry.getValue();
			ctrl = entry.getKey();
			action = chain.findStep(index);
			if (action != null) {
				if (chain.getRequiredSteps().size() == 0) {
					return triggerMatch(index, field, finder);
				}
				if (chain.isLastStep(action)) {
					chain.addStepsWith(action, chain.getRequiredSteps());
				}
				didExecute = false;
				while (chain.isValidCursor()) {
					int saved = chain.getSavedIndex();
					boolean result;
					result = chain.advance(saved, ctrl, field, finder);
					if (!result) {
						return false;
					}
					didExecute = true;
				}
				if (didExecute) {
					chain.reset();
					this.chains.remove(ctrl);
				}
				return didExecute;
			}
		}
		return false;
	}
	
	/**
	 * Required-step resume without field or table data.
	 */
	public boolean resumeRequired(EmBaseCtrl ctrl){
		return resumeRequiredWith(ctrl, null, null);
	}
	
	/**
	 * Appends every required step to the control's chain and runs from the current cursor; with no
	 * required steps it falls back to resumeChain. Returns false when ctrl has no chain.
	 */
	public boolean resumeRequiredWith(EmBaseCtrl ctrl, DataTable field, Vector<DataTable> finder){
		boolean didExecute;
		StepChain chain = this.chains.get(ctrl);
		if(chain != null){
			if(chain.getRequiredSteps().size() == 0){
				return resumeChain(ctrl, field, finder);
			}
			chain.addSteps(chain.getRequiredSteps());
			didExecute = false;
			while(chain.isValidCursor()){
				int saved = chain.getSavedIndex();
				boolean result;
				result = chain.advance(saved, ctrl, field, finder);
				if(!result){
					return false;
				}
				didExecute = true;
			}
			if(didExecute){
				chain.reset();
				chains.remove(ctrl);
			}
			return didExecute;
		}
		return false;
	}
			
	/**
	 * Rewinds only the first non-null chain the map yields and keeps it registered; the map is
	 * cleared only when it holds no non-null chain.
	 */
	public void resetFirstChain() {
		StepChain chain;
		for (Map.Entry<EmBaseCtrl, StepChain> entry : this.chains.entrySet()) {
			chain = entry.getValue();
			if (chain != null) {
				chain.reset();
				return;
			}
		}
		this.chains.clear();
	}
	
	/**
	 * Drops the first chain holding a step with this index without running it; break stops
	 * iteration right after the map was changed.
	 */
	public void removeMatch(int index) {
		EmBaseCtrl ctrl;
		StepChain chain;
		for (Map.Entry<EmBaseCtrl, StepChain> entry : this.chains.entrySet()) {
			chain = entry.getValue();
			ctrl = entry.getKey();
			if (chain.findStep(index) != null) {
				chain.reset();
				this.chains.remove(ctrl);
				break;
			}
		}
	}

	/**
	 * Rewinds the chain before dropping it, so its appended extra steps are taken out of its step
	 * list.
	 */
	public void removeChain(EmBaseCtrl dest) {
		StepChain chain;
		chain = this.chains.get(dest);
		if (chain != null) {
			chain.reset();
			this.chains.remove(dest);
		}
	}
	
	/**
	 * Same flow as triggerRequiredMatch, but appends the chain's optional steps.
	 */
	public boolean triggerOptionalMatch(int index, DataTable field, Vector<DataTable> finder) {
		StepChain chain;
		EmBaseCtrl ctrl;
		ActionHandler action;
		boolean didExecute;
		for(Map.Entry<EmBaseCtrl, StepChain> entry : this.chains.entrySet()){
			chain = entry.getValue();
			ctrl = entry.getKey();
			action = chain.findStep(index);
			if (action != null) {
				if (chain.getOptionalSteps().size() == 0) {
					return triggerMatch(index, field, finder);
				}
				if (chain.isLastStep(action)) {
					chain.addStepsWith(action, chain.getOptionalSteps());
				}
				didExecute = false;
				while (chain.isValidCursor()) {
					int saved = chain.getSavedIndex();
					boolean result;
					result = chain.advance(saved, ctrl, field, finder);
					if (!result) {
						return false;
					}
					didExecute = true;
				}
				if (didExecute) {
					chain.reset();
					this.chains.remove(ctrl);
				}
				return didExecute;
			}
		}
		return false;
	}
	
	/**
	 * Optional-step counterpart of resumeRequiredWith, falling back to resumeChain when there are
	 * no optional steps.
	 */
	public boolean resumeOptionalWith(EmBaseCtrl ctrl, DataTable field, Vector<DataTable> finder){
		boolean didExecute;
		StepChain chain = this.chains.get(ctrl);
		if(chain != null){
			if(chain.getOptionalSteps().size() == 0){
				return resumeChain(ctrl, field, finder);
			}
			chain.addSteps(chain.getOptionalSteps());
			didExecute = false;
			while(chain.isValidCursor()){
				int saved = chain.getSavedIndex();
				boolean result;
				result = chain.advance(saved, ctrl, field, finder);
				if(!result){
					return false;
				}
				didExecute = true;
			}
			if(didExecute){
				chain.reset();
				chains.remove(ctrl);
			}
			return didExecute;
		}
		return false;		
	}
		
	/**
	 * Rewinds every chain, then empties the map.
	 */
	public void resetAllChains(){
		StepChain chain;
		for(Map.Entry<EmBaseCtrl, StepChain> entry : this.chains.entrySet()){
			chain = entry.getValue();
			if(chain != null){
				chain.reset();
			}
		}
		this.chains.clear();
	}
	
	/**
	 * Optional-step resume without field or table data.
	 */
	public boolean resumeOptional(EmBaseCtrl ctrl){
		return resumeOptionalWith(ctrl, null, null);
	}
	
	public boolean hasChain(EmBaseCtrl ctrl){
		return chains.get(ctrl) != null && chains.size() > 0;
	}
}
