/*
 * Holds an ordered list of action steps plus a cursor, and moves the cursor by the code each
 * step's execute returns. parse builds a chain from a rule string such as name{a+b?[r1]:[o1]}: the
 * name becomes the rule, plus-separated items become main steps, and the bracketed lists become
 * required and optional extras. FlowManager appends those extras to the main steps on demand, and
 * reset strips them again while rewinding the cursor. isValidCursor both tests and repairs the
 * cursor, so every driving loop ends with it back at 0.
 */
package app.trade.order;

import com.galvizo.trade.ui.EmBaseCtrl;

import app.data.pages.DataTable;

import java.util.Vector;

public class StepChain{
	
	/**
	 * Main run order; required and optional steps are appended here only for a run and taken out
	 * by reset.
	 */
	private Vector<ActionHandler> steps;
	private String rule;
	/**
	 * Index of the next step advance runs; advance can push it out of range, which isValidCursor
	 * repairs.
	 */
	private int cursor;
	private Vector<ActionHandler> requiredSteps,optionalSteps;
	/**
	 * Passed to each step's execute; -1 until setSavedIndex is called.
	 */
	private int savedIndex;
	
	public StepChain(String rule){
		this.rule = null;
		steps = new Vector<ActionHandler>();
		cursor = 0;
		requiredSteps =  new Vector<ActionHandler>();
		optionalSteps =  new Vector<ActionHandler>();
		savedIndex = -1;
		setRule(rule);
	}
	
	// segment: step?[required+...]:[optional+...] or step?[required+...]
	private static void parseInto(StepChain chain, String segment) {
		// Gives up unless the segment splits on '?' into exactly two parts; the left part becomes
		// a main step.
		String[] parts, pieces, items = null;
		int i;
		parts = segment.split("\\?");
		if (parts != null && parts.length == 2) {
			ActionHandler action;
			action = ActionHandler.parseAction(parts[0]);
			if (action != null) {
				chain.addStep(action);
			}
			// With ':' the left list is required and the right list optional. For a segment like
			// a?[r1]: split drops the trailing empty string, leaving one piece, so r1 is taken as
			// required.
			if (parts[1].indexOf(":") != -1) {
				pieces = parts[1].split(":");
				if (pieces != null && pieces.length == 1) {
					String itemList = pieces[0].replace("[", "").replace("]", "");
					if (itemList != null) {
						items = itemList.split("\\+");
					}
					if (items != null) {
						for (i = 0; i < items.length; i++) {
							action = ActionHandler.parseAction(items[i]);
							if (action != null) {
								chain.addRequiredStep(action);
							}
						}
					}
				} else if (pieces != null && pieces.length == 2) {
					String leftList = pieces[0].replace("[", "").replace("]", "");
					if (leftList != null) {
						items = leftList.split("\\+");
					}
					if (items != null) {
						for (i = 0; i < items.length; i++) {
							action = ActionHandler.parseAction(items[i]);
							if (action != null) {
								chain.addRequiredStep(action);
							}
						}
					}
					String rightList = pieces[1].replace("[", "").replace("]", "");
					if (rightList != null) {
						items = rightList.split("\\+");
					}
					if (items != null) {
						for (i = 0; i < items.length; i++) {
							action = ActionHandler.parseAction(items[i]);
							if (action != null) {
								chain.addOptionalStep(action);
							}
						}
					}
				}
			} else {
				// Without ':' every item in the list is required.
				String itemList = parts[1].replace("[", "").replace("]", "");
				if (itemList != null) {
					items = itemList.split("\\+");
				}
				if (items != null) {
					for (i = 0; i < items.length; i++) {
						action = ActionHandler.parseAction(items[i]);
						if (action != null) {
							chain.addRequiredStep(action);
						}
					}
				}
			}
		}
	}
	
	// rule: name{step+...+step} with an optional ?[...]:[...] tail on the last step
	public static StepChain parse(String rule){
		StepChain chain;
		int start, end;
		String[] segments;
		String inner, before, after;
		// Returns null for blank text or when '{' or '}' is missing; the text before '{' becomes
		// the rule name.
		if(rule == null || rule.trim().length() == 0){
			return null;
		}
		start = rule.indexOf("{");
		end = rule.lastIndexOf("}");
		if(start == -1 || end == -1){
			return null;
		}
		chain = new StepChain(rule.substring(0, start));
		inner = rule.substring(start + 1, end);
		if(inner == null){
			return chain;
		}
		// Only the item just before the first '?' carries the tail. Example:
		// name{a+b+c?[r1+r2]:[o1]} gives before a+b+c and after ?[r1+r2]:[o1]. Then a and b become
		// steps, and parseInto gets c?[r1+r2]:[o1], adding c, required r1 and r2, and optional o1.
		start = inner.indexOf("?");
		if(start != -1){
			before = inner.substring(0, start);
			after = inner.substring(start);
			start = before.indexOf("+");
			if(start != -1){
				segments = before.split("\\+");
				for(int i = 0; i < segments.length - 1; i++){
					ActionHandler action = ActionHandler.parseAction(segments[i]);
					if(action != null){
						chain.addStep(action);
					}
				}
				parseInto(chain, segments[segments.length - 1] + after);
			}else{
				parseInto(chain, inner);				
			}
		}else{
			// Without '?' each plus-separated item is a main step; unparsable items and duplicates
			// are skipped.
			segments = inner.split("\\+");
			for(int i = 0; i < segments.length; i++){
				ActionHandler action = ActionHandler.parseAction(segments[i]);
				if(action != null){
					chain.addStep(action);
				}				
			}
		}
		return chain;
	}
	
	public String getRule() {
		return rule;
	}
	
	public void setSavedIndex(int index){
		this.savedIndex = index;
	}
	
	/**
	 * Ignores null and items already present.
	 */
	public void addRequiredStep(ActionHandler action){
		if(action == null){
			return;
		}
		if(!requiredSteps.contains(action)){
			requiredSteps.add(action);
		}
	}
	
	/**
	 * action is only checked for null; items of action1s not already in steps are appended at the
	 * end.
	 */
	public void addStepsWith(ActionHandler action, Vector<ActionHandler> action1s){
		int i;
		if(action == null || action1s == null){
			return;
		}
		for(i = 0; i < action1s.size(); i++){
			if(!this.steps.contains(action1s.get(i))){
				this.steps.add(action1s.get(i));
			}
		}
	}
	
	public void setRule(String rule){
		this.rule = rule;
	}

	/**
	 * Appends every item, including ones already in steps.
	 */
	public void addSteps(Vector<ActionHandler> actions){
		if(actions == null){
			return;
		}
		steps.addAll(actions);
	}
		
	// 0: advance and continue, 1: advance and stop, -1: restart, -2: step back
	public boolean advance(int saved,EmBaseCtrl dest, DataTable field, Vector<DataTable> table){
		// Runs the step at cursor, so callers check isValidCursor first. Only code 0 returns true
		// and keeps the caller's loop going; codes 1, -2 and -1 move the cursor and stop it, and
		// any other code stops it with the cursor unchanged.
		int step;
		step = this.steps.get(cursor).execute(saved, dest, field, table);
		switch (step) {
		case 0:
			cursor++;
			return true;
		case 1:
			cursor++;
			return false;
		case -2:
			cursor--;
			return false;
		case -1:
			cursor = 0;
			return false;
		}
		return false;
	}
	
	public int getSavedIndex(){
		return savedIndex;
	}
	
	/**
	 * Searches only the main steps, so required or optional extras not yet appended never match;
	 * returns the first step whose getCurrentIndex equals index, or null.
	 */
	public ActionHandler findStep(int index) {
		if (this.steps == null || steps.size() == 0) {
			return null;
		}
		for (int i = 0; i < steps.size(); i++) {
			ActionHandler action;
			action = steps.get(i);
			if (action == null) {
				continue;
			}
			if (action.getCurrentIndex() == index) {
				return action;
			}
		}
		return null;
	}
	
	public void addOptionalStep(ActionHandler action){
		if(action == null){
			return;
		}
		if(!this.optionalSteps.contains(action)){
			this.optionalSteps.add(action);
		}
	}
	
	public Vector<ActionHandler> getRequiredSteps() {
		return requiredSteps;
	}
	
	public void addStep(ActionHandler action){
		if(action == null){
			return;
		}
		if(!this.steps.contains(action)){
			this.steps.add(action);
		}
	}
	
	public Vector<ActionHandler> getOptionalSteps() {
		return optionalSteps;
	}
	
	/**
	 * Compares with the last main step; Vector.lastElement throws when steps is empty.
	 */
	public boolean isLastStep(ActionHandler action){
		return action != null && action.equals(this.steps.lastElement());
	}
	
	/**
	 * No bounds check; isValidCursor repairs an overrun on the next run.
	 */
	public void incrementCursor() {
		this.cursor++;
	}
	
	/**
	 * Removes one occurrence of each required and optional item from steps, undoing FlowManager's
	 * appends; the extra lists themselves are kept for reuse.
	 */
	public void reset(){
		this.cursor = 0;
		for(int i = 0; i < this.requiredSteps.size(); i++){
			this.steps.remove(requiredSteps.get(i));
		}
		for(int i = 0; i < optionalSteps.size(); i++){
			this.steps.remove(optionalSteps.get(i));
		}
	}
	
	public boolean isAtStart(){
		return this.cursor == 0;
	}
	
	/**
	 * Valid range is 0 to size-1. An empty chain, a cursor moved below 0 by code -2, or one past
	 * the end is set to 0 and reported false, which ends every FlowManager run loop.
	 */
	public boolean isValidCursor(){
		if(this.cursor < 0 || this.cursor > this.steps.size() - 1){
			this.cursor = 0;
			return false;
		}
		return true;
	}
}
