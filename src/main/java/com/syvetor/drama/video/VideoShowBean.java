/*
 * Parcelable feed item holding a type, a question id, a play URL, an optional ad flag, an answered
 * flag and the option list; the nested AnswerVo options parcel the same way. Fields are written
 * and read in one fixed order, and the nullable hasAd needs a three-value byte. The initializer
 * and the setter keep the option list non-null, which VideoViewHolder relies on when it calls
 * isEmpty.
 */
package com.syvetor.drama.video;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频流里的一条：视频（type 1）或广告（type 2、3），视频带一道二选一的题
 */
@Keep
public class VideoShowBean implements Parcelable {

    private int type;
    private int examId;
    private String playUrl;
    /**
     * Boxed so it can be null; it is parceled as byte 2 for null, 1 for true and 0 for false.
     */
    private Boolean hasAd;
    private boolean alreadyAnswer;
    /**
     * Starts as an empty list, so callers can iterate it or call isEmpty without a null check.
     */
    private List<AnswerVo> answerVos = new ArrayList<>();

    public VideoShowBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing one side without the
     * other shifts every later field.
     */
    protected VideoShowBean(Parcel in) {
        type = in.readInt();
        examId = in.readInt();
        playUrl = in.readString();
        byte hasAdFlag = in.readByte();
        // Byte 2 restores null, otherwise 1 means true and 0 means false; for example, a bean
        // written with hasAd null reads back null.
        hasAd = hasAdFlag == 2 ? null : hasAdFlag == 1;
        alreadyAnswer = in.readByte() != 0;
        // Rebuilds the option list with AnswerVo.CREATOR, matching writeTypedList on the writing
        // side.
        answerVos = in.createTypedArrayList(AnswerVo.CREATOR);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public Boolean getHasAd() {
        return hasAd;
    }

    public void setHasAd(Boolean hasAd) {
        this.hasAd = hasAd;
    }

    public boolean isAlreadyAnswer() {
        return alreadyAnswer;
    }

    public void setAlreadyAnswer(boolean alreadyAnswer) {
        this.alreadyAnswer = alreadyAnswer;
    }

    public List<AnswerVo> getAnswerVos() {
        return answerVos;
    }

    public void setAnswerVos(List<AnswerVo> answerVos) {
        // A null argument is replaced by a fresh empty list.
        this.answerVos = answerVos == null ? new ArrayList<>() : answerVos;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(examId);
        dest.writeString(playUrl);
        // The nested ternary maps null to 2, true to 1 and false to 0, matching the decoding in
        // the Parcel constructor.
        dest.writeByte((byte) (hasAd == null ? 2 : hasAd ? 1 : 0));
        dest.writeByte((byte) (alreadyAnswer ? 1 : 0));
        dest.writeTypedList(answerVos);
    }

    /**
     * Used by the Parcelable machinery to rebuild single beans and arrays of beans.
     */
    public static final Creator<VideoShowBean> CREATOR = new Creator<VideoShowBean>() {
        @Override
        public VideoShowBean createFromParcel(Parcel in) {
            return new VideoShowBean(in);
        }

        @Override
        public VideoShowBean[] newArray(int size) {
            return new VideoShowBean[size];
        }
    };

    /**
     * 题目的一个选项
     */
    @Keep
    public static class AnswerVo implements Parcelable {
        private String content;
        private boolean correct;
        private boolean selected;

        public AnswerVo() {
        }

        /**
         * Reads content, correct and selected in the same order writeToParcel writes them.
         */
        protected AnswerVo(Parcel in) {
            content = in.readString();
            correct = in.readByte() != 0;
            selected = in.readByte() != 0;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public boolean isCorrect() {
            return correct;
        }

        public void setCorrect(boolean correct) {
            this.correct = correct;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /** 选中这一项 */
        public void select() {
            // Only sets the flag and never clears it, so deselecting goes through
            // setSelected(false).
            selected = true;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(content);
            dest.writeByte((byte) (correct ? 1 : 0));
            dest.writeByte((byte) (selected ? 1 : 0));
        }

        public static final Creator<AnswerVo> CREATOR = new Creator<AnswerVo>() {
            @Override
            public AnswerVo createFromParcel(Parcel in) {
                return new AnswerVo(in);
            }

            @Override
            public AnswerVo[] newArray(int size) {
                return new AnswerVo[size];
            }
        };
    }
}
