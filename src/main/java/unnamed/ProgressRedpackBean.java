package unnamed;

import java.util.List;

/** A progress red packet: the reward shown while an episode plays, filled step by step. */
public class ProgressRedpackBean {
    private int id;
    private int status;
    private int redpackType;
    private double amount;
    private ProgressInfo info;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** 0 while the red packet can still be filled. */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getRedpackType() {
        return redpackType;
    }

    public void setRedpackType(int redpackType) {
        this.redpackType = redpackType;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public ProgressInfo getInfo() {
        return info;
    }

    public void setInfo(ProgressInfo info) {
        this.info = info;
    }

    /** The same progress, as the dialogs read it. */
    public ProgressInfo getProgressData() {
        return info;
    }

    public static class ProgressInfo {
        private int total;
        private int current;
        private int sweepAngle;
        private List<Double> balances;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        /** Duration of one sweep of the progress ring. */
        public int getSweepAngle() {
            return sweepAngle;
        }

        public void setSweepAngle(int sweepAngle) {
            this.sweepAngle = sweepAngle;
        }

        /** The amount each step adds. */
        public List<Double> getBalances() {
            return balances;
        }

        public void setBalances(List<Double> balances) {
            this.balances = balances;
        }

        public List<Double> getAmountList() {
            return balances;
        }
    }
}
