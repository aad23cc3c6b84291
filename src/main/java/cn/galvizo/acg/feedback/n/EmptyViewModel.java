/*
 * Stateless model with only a no-argument constructor and no members.
 */
package cn.galvizo.acg.feedback.n;

public class EmptyViewModel {

    public EmptyViewModel() {
    }

}
