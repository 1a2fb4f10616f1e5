/*
 * Immutable pair of a question id and a long value; getTime returns that value boxed as a Long.
 */
package com.syvetor.drama.video;

/**
 * 已经播过的一条视频：题目 id 与它的播放序号
 */
public class AlreadyResumeVideoBean {

    private final String examId;
    private final long time;

    public AlreadyResumeVideoBean(String examId, long time) {
        this.examId = examId;
        this.time = time;
    }

    public String getExamId() {
        return examId;
    }

    public Long getTime() {
        return time;
    }
}
