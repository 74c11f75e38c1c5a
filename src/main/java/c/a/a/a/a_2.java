package c.a.a.a;

public class a_2 {
    // A builder that starts with both parts, as in a_2.u("Statistics{", "executionId=").
    public static StringBuilder u(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }
}
