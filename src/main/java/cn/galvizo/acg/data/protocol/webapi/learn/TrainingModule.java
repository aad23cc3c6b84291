/*
 * Pairs a training module's integer id with its name; the no-argument constructor leaves them at 0
 * and null.
 */
package cn.galvizo.acg.data.protocol.webapi.learn;

public class TrainingModule {

    /**
     * 模块ID
     */
    public int moduleId;

    /**
     * 模块名称
     */
    public String moduleName;

    public TrainingModule(int moduleId, String moduleName) {
        this.moduleId = moduleId;
        this.moduleName = moduleName;
    }

    public TrainingModule() {

    }
}
