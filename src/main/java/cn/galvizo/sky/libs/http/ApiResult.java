package cn.galvizo.sky.libs.http;

/**
 * Outcome of a request handed to observers: a code (0 success), an optional message, a payload
 * and a load state. The value given to the constructor is both code and state: callers read it
 * under either name (LecturerContentListPage the code, FengkouStrongBKAct the state).
 */
public class ApiResult {
    /**
     * The fields are public, so code and state can differ after construction; the int constructors
     * set them equal.
     */
    public int code = 0;
    public String message;
    public Object data;
    public int state;
    public int count;
    public String tag;

    public ApiResult() {
    }

    public ApiResult(int code) {
        this.code = code;
        this.state = code;
    }

    public ApiResult(int code, String message) {
        this(code);
        this.message = message;
    }

    public ApiResult(int code, Object data) {
        this(code);
        this.data = data;
    }

    /** The payload, under the name the Kotlin callers read and set (value). */
    public Object getValue() {
        return data;
    }

    public void setValue(Object value) {
        this.data = value;
    }

    @Override
    public String toString() {
        // data, count and tag are left out of the text.
        return "ApiResult{code=" + code + ", message=" + message + ", state=" + state + "}";
    }
}
